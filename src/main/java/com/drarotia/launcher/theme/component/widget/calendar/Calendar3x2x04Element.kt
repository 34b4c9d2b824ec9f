/*
 * Shows a 3x2 calendar widget with the date, the weekday and a greeting chosen by the hour of day.
 * refreshDisplay rebuilds these texts from the current time and the shared week index. It runs
 * once on attach and again whenever the time tick or week index emits; both observers are removed
 * on detach. setThemePlugin parses the theme JSON and applies the fonts, text colors and an
 * optional background.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementCalendar3204Binding
import java.util.Calendar

/**
 * Calendar3x2x04 Element - 日历3x2样式4，显示时间、日期与问候语
 */
class Calendar3x2x04Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsBaseWidgetElement(context, attrs) {

    private val binding: LayoutInitThemeElementCalendar3204Binding =
        LayoutInitThemeElementCalendar3204Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both observers discard the emitted value and redraw everything from the device clock and
     * weekIndex.value.
     */
    private val timeObserver = Observer<Any?> { refreshDisplay() }
    private val weekObserver = Observer<Any?> { refreshDisplay() }

    fun refreshDisplay() {
        val date =
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat(context.getString(R.string.date_3x2_format)))
        // A null week index reads as 0, and an index outside the weeks array gives an empty
        // weekday instead of null.
        val weekIndex = SystemService.getInstance().timeService.weekIndex.value ?: 0
        val weekNames = resources.getStringArray(R.array.weeks)
        val week = weekNames.getOrNull(weekIndex) ?: ""
        binding.tvDate.text = context.getString(R.string.date_3x2_date_week, date, week)

        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Hours run from 0 to 23 on the device clock. For example, 14 picks the afternoon text,
        // while 22, 23 and 0 through 4 all fall to the else branch and show the night text.
        val greetingRes = when (hour) {
            in 5..8 -> R.string.date_3x2_morning
            in 9..10 -> R.string.date_3x2_late_morning
            in 11..12 -> R.string.date_3x2_noon
            in 13..16 -> R.string.date_3x2_afternoon
            in 17..18 -> R.string.date_3x2_early_evening
            in 19..21 -> R.string.date_3x2_evening
            else -> R.string.date_3x2_night
        }
        binding.tvGreeting.setText(greetingRes)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drawn immediately so the texts are filled before any observer fires. If the LiveData
        // already holds a value, observing it triggers a second refresh.
        refreshDisplay()
        SystemService.getInstance().timeService.timeTick.observe(this, timeObserver)
        SystemService.getInstance().timeService.weekIndex.observe(this, weekObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.getInstance().timeService.timeTick.removeObserver(timeObserver)
        SystemService.getInstance().timeService.weekIndex.removeObserver(weekObserver)
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        // Null, blank or malformed JSON yields a null themeSource, so every setting below uses its
        // default. Exception types other than JsonSyntaxException are not caught.
        val themeSource = userThemePlugin?.resourceStyleContent
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    Gson().fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }

        // 获取视图引用
        val timeTextView = binding.clockTime
        val bgImageView = binding.ivBg
        val dateTextView = binding.tvDate
        val greetingTextView = binding.tvGreeting

        // 配置字体样式
        WidgetUtil.loadFont(
            timeTextView,
            listOf(timeTextView),
            themeSource?.digitalFont,
        )
        WidgetUtil.loadFont(
            dateTextView,
            listOf(dateTextView, greetingTextView),
            themeSource?.fontStyle,
        )

        // 配置文本颜色
        WidgetUtil.applyTextColor(timeTextView, themeSource?.fontColor01, Colors.colorWhite01)
        // All three text views default to Colors.colorWhite01. Only the clock takes fontColor01,
        // while the date and greeting share fontColor02.
        WidgetUtil.applyTextColor(dateTextView, themeSource?.fontColor02, Colors.colorWhite01)
        WidgetUtil.applyTextColor(greetingTextView, themeSource?.fontColor02, Colors.colorWhite01)

        // 配置背景样式
        val backgroundUrl = themeSource?.componentBackGround
        // A missing or empty URL clears the drawable and hides the view, so a background from an
        // earlier theme does not stay visible. A non-empty URL makes the view visible again before
        // loading.
        if (!backgroundUrl.isNullOrEmpty()) {
            bgImageView.visibility = View.VISIBLE
            bgImageView.load(backgroundUrl)
        } else {
            bgImageView.setImageDrawable(null)
            bgImageView.visibility = View.GONE
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
