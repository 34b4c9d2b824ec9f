/*
 * Lock screen layout that shows the hour and minute in two views and a date line made of month and
 * day, weekday and lunar text. initViews inflates the views. When the wrapped base context is a
 * LifecycleOwner, it also observes the time and calendar live data. Each time tick then refreshes
 * the clock. Each calendar event rebuilds the date line, and that also refreshes the clock.
 */
package com.drarotia.launcher.main.lockscreen

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Wuxing
import com.drarotia.launcher.R
import com.drarotia.launcher.service.system.SystemService

class Theme2LockScreenLayout(
    context: Context,
    attrs: AttributeSet?
) :
    BaseLockScreenLayout(context, attrs) {

    private lateinit var timeH: TextView
    private lateinit var timeM: TextView
    private lateinit var calenderDate: TextView

    override fun initViews() {
        LogUtils.d("initView___")
        // Places the children side by side in landscape and stacks them in portrait.
        orientation = if (ScreenUtils.isLandscape()) HORIZONTAL else VERTICAL
        setBackgroundResource(R.drawable.bg_theme2_lock_screen)

        LayoutInflater.from(context).inflate(R.layout.theme2_layout_lock_screen, this).run {
            timeH = findViewById(R.id.time_h)
            timeM = findViewById(R.id.time_m)
            calenderDate = findViewById(R.id.calender_date)
        }

        //监听器使用baseContext强转LifecycleOwner
        if ((context as ContextWrapper).baseContext is LifecycleOwner) {
            SystemService.getInstance().timeService.timeMillisLive.observe((context as ContextWrapper).baseContext as LifecycleOwner) {
                updateTime()
            }
            SystemService.getInstance().calendarService.chineseEvent.observe((context as ContextWrapper).baseContext as LifecycleOwner) {
                updateData(it?.huangLi)
            }
        }
    }

    override fun updateData(data: Wuxing.HuangLi?) {
        // Null calendar data leaves both the date line and the clock unchanged.
        if (data == null) {
            return
        }
        var yinli = data.yinli.toString()
        // 截取年份字符之后的内容，找不到时从第6位开始截取
        val yearIndex = yinli.indexOf(context.getString(R.string.year))
        yinli = if (yearIndex != -1) yinli.substring(yearIndex + 1) else yinli.substring(6)
        calenderDate.text =
            TimeUtils.getNowString(
                TimeUtils.getSafeDateFormat("MM'${context.getString(R.string.month)}'dd'${context.getString(R.string.day2)}'")
            ) +
                    " ${
                        context.resources.getStringArray(R.array.weeks)[SystemService.getInstance().timeService.weekDayLive.value ?: 0]
                    }" +
                    "  ${yinli}"
        updateTime()
    }

    fun updateTime() {
        // runCatching swallows any failure and leaves the old text in place, for example when the
        // lateinit views are not set yet or the split gives fewer than two parts.
        runCatching {
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm")).split(":").also {
                timeH.text = it[0]
                timeM.text = it[1]
            }
        }
    }

}
