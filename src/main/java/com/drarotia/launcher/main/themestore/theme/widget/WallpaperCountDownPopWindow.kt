/*
 * Shows a small popup on the right edge of the activity with the time left in a wallpaper trial,
 * using the trial data from WallpaperService. checkAndShow is the entry point: with no trial data
 * it closes an open popup; otherwise it opens the popup and starts a one-second CountDownTimer
 * that updates the text and progress bar. When the timer ends, the popup closes and a dialog
 * offers buying or cancelling, and both choices ask the service to check trial expiry. The popup
 * also acts as a lifecycle owner: RESUMED while shown, DESTROYED after dismiss.
 */
package com.drarotia.launcher.main.themestore.theme.widget

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutPopupThemeCountDownBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.main.widgets.CommonDialog.Companion.show
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.wallpaper.WallpaperService

class WallpaperCountDownPopWindow(private val activity: MainActivity) : PopupWindow(), LifecycleOwner {

    private val registry by lazy { LifecycleRegistry(this) }
    private val binding = LayoutPopupThemeCountDownBinding.inflate(LayoutInflater.from(activity))
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set when the popup opens and cleared in dismiss, so repeated calls neither show a second
     * popup nor start a second timer.
     */
    private var showing = false

    init {
        contentView = binding.root
        width =  dpToPx(activity,130)
        height = dpToPx(activity,40)
    }

    /**
     * Returns true while a trial popup is open after the call. Returns false when there is no
     * trial data, or when the trial has already run out, in which case nothing is shown.
     */
    fun checkAndShow(): Boolean {
        val tryUseInfo = WallpaperService.getInstance().getTryUseInfo()
        if (tryUseInfo == null) {
            if (showing) {
                countDownTimer?.cancel()
                showing = false
                dismiss()
                return false
            }
        } else {
            if (showing) return true
            // Example: a trialDuration of 600000 ms started 120000 ms ago leaves remainTime
            // 480000, so the timer ticks for 480 seconds.
            val alreadyUseTime = System.currentTimeMillis() - tryUseInfo.startTimestamp
            val remainTime = tryUseInfo.trialDuration - alreadyUseTime
            if (remainTime > 0) {
                showing = true
                registry.currentState = Lifecycle.State.RESUMED
                showAtLocation(View(activity), Gravity.CENTER_VERTICAL or Gravity.RIGHT, 0, 50)
                binding.root.setOnClickListener {
                    // Taps within 500 ms of the last one are ignored, so the detail page is not
                    // opened twice.
                    if (isThrottled(500L)) return@setOnClickListener
                    activity.navigationV2("drarotia://launcher/wallpaper/detail", Bundle().apply {
                        putString("wallpaper_id", tryUseInfo.id)
                        putInt("wallpaper_goods_id", tryUseInfo.goodsId)
                    })
                }
                countDownTimer = object : CountDownTimer(remainTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val timeStr = formatLongToTimeStr(millisUntilFinished / 1000)
                        binding.timeText.text = "试用 $timeStr"
                        binding.progressBar.run {
                            // max is the full trial length and progress is the milliseconds left,
                            // so the bar starts at the remaining share of the trial and shrinks
                            // toward empty.
                            max = (tryUseInfo).trialDuration.toInt()
                            progress = millisUntilFinished.toInt()
                            invalidate()
                        }
                    }

                    override fun onFinish() {
                        // dismiss clears showing, so a later checkAndShow can open the popup again
                        // if new trial data exists.
                        dismiss()
                        CommonDialog(activity).show {
                            title = context.getString(R.string.str_wallpaper_try_use_end)
                            content = context.getString(R.string.str_theme_tip_buy)
                            confirmText = context.getString(R.string.str_to_buy)
                            cancelText = context.getString(R.string.cancel)
                            confirmCallback = {
                                context.navigationV2("drarotia://launcher/wallpaper/detail", Bundle().apply {
                                    putString("wallpaper_id", tryUseInfo.id)
                                    putInt("wallpaper_goods_id", tryUseInfo.goodsId)
                                })
                                WallpaperService.getInstance().checkTryUseExpired()
                            }
                            cancelCallback = {
                                WallpaperService.getInstance().checkTryUseExpired()
                            }
                        }
                    }
                }.also {
                    it.start()
                }
                return true
            }
        }
        return false
    }

    /**
     * Every close path runs through here, including the timer's onFinish, so the flag and the
     * lifecycle state stay in step with visibility.
     */
    override fun dismiss() {
        super.dismiss()
        showing = false
        registry.currentState = Lifecycle.State.DESTROYED
    }

    override val lifecycle: Lifecycle
        get() = registry

    // Under an hour: mm:ss; otherwise hours or days, rounded up
    private fun formatLongToTimeStr(l: Long): String {
        // Example: 125 seconds gives minute 2 and second 5, which formats as "02:05".
        if (l < 3600) {
            var minute = 0
            var second = l.toInt()
            if (second >= 60) {
                minute = second / 60 // 取整
                second %= 60 // 取余
            }
            if (minute > 60) {
                minute %= 60
            }
            return "${if (minute < 10) "0$minute" else ""+minute}:${if (second < 10) "0$second" else ""+second}"
        }
        // Integer division plus one: 3600 seconds gives 2 hours, and 7200 gives 3.
        if (l < 86400) {
            return  "${l / 3600 + 1}小时"
        }
        // Example: 86400 seconds gives 2 days.
        return  "${l / 86400 + 1}天"
    }
}
