/*
 * Shows a countdown card with a title, a target date and the whole days left until that date.
 * initViews wires throttled clicks and loads the background. It computes the countdown once, only
 * if the system time service already holds a value. Saving in the edit dialog recomputes it
 * through onFinish. updateCountDown uses the stored name and date, or falls back to the next June
 * 7.
 */
package com.drarotia.launcher.main.home.plugins1.countdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginCountDown3x1Binding
import com.drarotia.launcher.main.home.plugins1.helper.CountDownEditDialogHelper
import com.drarotia.launcher.main.home.plugins1.helper.DateUtils
import com.drarotia.launcher.main.home.plugins1.listener.CountDownDialogCallback
import com.drarotia.launcher.main.themestore.utils.GlideUtil
import com.drarotia.launcher.service.system.SystemService
import java.util.Calendar
import java.util.Date

class PluginCountDown3X1Fragment : BaseFragment() {

    private val logTag = "PluginCountDown3X1Fragment"

    private val binding by lazy {
        LayoutFragmentPluginCountDown3x1Binding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun initViews() {
        binding.root.setOnClickListener {
            // isThrottled(500L) drops rapid repeat clicks before pendingAction, which may be null,
            // is invoked.
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            pendingAction?.invoke()
        }
        runCatching {
            GlideUtil.loadRoundedImage(requireContext(), binding.bg, R.drawable.bg_count_down, 16)
        }
        binding.edit.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            runCatching {
                val context = requireContext()
                val content = getString(R.string.college_entrance_exam_countdown)
                CountDownEditDialogHelper.showDialog(context, content, object : CountDownDialogCallback {
                    override fun onFinish() {
                        updateCountDown()
                    }

                })
            }
        }
        // Without a time value the texts stay as the layout sets them until updateCountDown runs
        // later.
        if (SystemService.getInstance().timeService.timeLiveData.value != null) {
            updateCountDown()
        }
    }

    /**更新倒计时*/
    fun updateCountDown() {
        val countDownContent: String
        val calendar: Calendar = Calendar.getInstance()
        val currentDate = Date(DateUtils.currentMillis())
        val countDownName = SPUtils.getInstance().getString("count_down_message", "")
        // An empty or missing stored name selects the default exam countdown, and the stored date
        // is then ignored.
        if (countDownName.isNullOrEmpty()) {
            countDownContent = getString(R.string.college_entrance_exam)
            val month = calendar.get(Calendar.MONTH)
            LogUtils.i("$logTag,MONTH=$month")
            // Calendar.MONTH is zero-based, so 5 is June; the year and time of day stay those of
            // now.
            calendar.set(Calendar.MONTH, 5)
            calendar.set(Calendar.DAY_OF_MONTH, 7)
            // A target at or before now rolls forward one year, so on June 7 itself the card
            // counts to next year's June 7.
            if (!currentDate.before(calendar.time)) {
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1)
            }
        } else {
            countDownContent = countDownName.toString()
            // If no date was stored, -1 leaves the date text empty below and makes the day count
            // negative.
            calendar.timeInMillis = SPUtils.getInstance().getLong("count_down_date", -1L)
        }
        val million = calendar.timeInMillis
        val date = countDownContent
        val timeText = if (million <= 0) "" else TimeUtils.millis2String(million, "yyyy.MM.dd")
        binding.title.text = date
        binding.date.text = timeText
        val timeDiff = calendar.timeInMillis - currentDate.time
        // Long division truncates toward zero: 36 hours left shows 1, and a target passed 20 hours
        // ago still shows 0.
        binding.countDown.text = ((timeDiff / 24 / 60 / 60 / 1000).toString())
    }
}
