/*
 * Shows a small floating countdown for a theme trial that is in progress, then prompts the user to
 * buy once the trial ends. The activity calls checkShow, which reads the trial info from
 * SkinService and works out the time left. If time remains, it shows the window and starts a
 * CountDownTimer whose ticks update the label and progress bar. When the timer finishes, it
 * dismisses the window and opens a CommonDialog. The window is its own LifecycleOwner: checkShow
 * moves it to RESUMED and dismiss moves it to DESTROYED.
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
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutPopupThemeCountDownBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.hasTrySkin
import com.drarotia.launcher.main.home.plugin.HomePluginContainer
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.main.widgets.CommonDialog.Companion.show
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController

class ThemeCountDownPopWindow(
    val context: MainActivity
) : PopupWindow(), LifecycleOwner {

    /**
     * Lifecycle handed out by the lifecycle property and used as the owner when observing
     * skinLoadingState.
     */
    private val registry by lazy {
        LifecycleRegistry(this)
    }
    private lateinit var binding: LayoutPopupThemeCountDownBinding
    /**
     * Kept so that checkShow can cancel the running countdown once the trial info is gone.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Guards against a second window or timer when checkShow is called repeatedly while the
     * countdown runs. dismiss resets it.
     */
    private var showing: Boolean = false
    /**
     * Held so that the skinLoadingState observer can close the purchase dialog.
     */
    private var dialog: CommonDialog? = null

    init {
        binding =
            LayoutPopupThemeCountDownBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        // The window is fixed at 130 by 40 dp.
        width = context.dpToPx(130)
        height = context.dpToPx(40)
    }

    /**
     * Turns seconds into a short label. For example, 125 gives "02:05", 5000 gives 5000 / 3600 + 1
     * = 2 hours, and 90000 gives 90000 / 86400 + 1 = 2 days.
     */
    private fun formatLongToTimeStr(totalSeconds: Long): String {
        return when {
            totalSeconds < 3600 -> {                    // < 1 小时，显示 分:秒
                fun minutesSecondsText(): String {
                    val totalSeconds = totalSeconds.toInt()
                    // Inside this branch the input is below 3600, so the value here is
                    // totalSeconds / 60, from 0 to 59.
                    val minute = (totalSeconds / 60).takeIf { it >= 60 }?.rem(60)
                        ?: (totalSeconds / 60)
                    val seconds = totalSeconds % 60
                    val minuteText = minute.toString().padStart(2, '0')
                    val secondsText = seconds.toString().padStart(2, '0')
                    return "$minuteText:$secondsText"
                }
                minutesSecondsText()
            }

            totalSeconds < 86400 -> {                   // < 24 小时，显示 N 小时
                val hour = totalSeconds / 3600 + 1
                context.getString(R.string.time_duration_hours, hour)
            }

            else -> {                                   // >= 24 小时，显示 N 天
                val day = totalSeconds / 86400 + 1
                context.getString(R.string.time_duration_days, day)
            }
        }
    }

    /**
     * Returns true while the countdown window is, or has just been, shown. The returns inside
     * runCatching leave checkShow directly, so getOrElse supplies false only when an exception is
     * thrown.
     */
    fun checkShow(): Boolean {
        // Resets skinLoadingState to false before anything else happens.
        SkinService.instance.skinLoadingState.value = false
        return runCatching {
            // With no trial info, any running countdown is torn down and false is returned.
            val curTryUseInfo = SkinService.instance.getTryUseInfo() ?: kotlin.run {
                if (showing) {
                    countDownTimer?.cancel()
                    showing = false
                    dismiss()
                }
                return false
            }
            // If the window is already up, the running timer keeps going and nothing is restarted.
            if (showing) {
                return true
            }
            // For example, a trial that started 10 minutes ago with a 30 minute duration leaves 20
            // minutes.
            val timeOut = System.currentTimeMillis() - curTryUseInfo.startTimestamp
            val timeLeft = curTryUseInfo.trialDuration - timeOut
            if (timeLeft > 0) {
                showing = true
                // Moved to RESUMED before the window is shown.
                registry.currentState = Lifecycle.State.RESUMED
                val decorView = View(context)
                // Pinned to the right edge and centred vertically on screen.
                showAtLocation(decorView, Gravity.RIGHT or Gravity.CENTER_VERTICAL, 0, 0)
                binding.root.setOnClickListener {
                    // Taps within 500 ms of each other are ignored. Otherwise the tap opens the
                    // detail page for the trial theme.
                    if (!isThrottled(500L)) {
                        it.navigationV2(
                            "drarotia://launcher/theme/detail",
                            Bundle().apply {
                                putInt("theme_id", curTryUseInfo.themeGoodsId)
                            }
                        )
                    }
                }
                countDownTimer = object : CountDownTimer(timeLeft, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Milliseconds are truncated to whole seconds. For example, 59999 ms shows
                        // as 59 seconds.
                        val totalSeconds = millisUntilFinished / 1000
                        val text = formatLongToTimeStr(totalSeconds)
                        binding.timeText.text = context.getString(R.string.trial_tip, text)
                        binding.progressBar.apply {
                            // The bar shows the remaining share of the full trial, in
                            // milliseconds.
                            progress = millisUntilFinished.toInt()
                            max = curTryUseInfo.trialDuration.toInt()
                            invalidate()
                        }
                    }

                    override fun onFinish() {
                        dismiss()
                        // Only when getAmapCount returns 2 is the map hidden and its dismissed
                        // state stored in SPUtils.
                        if (FloatAmapController.getInstance().getAmapCount() == 2) {
                            hasTrySkin = true
                            SPUtils.getInstance().put("key_last_map_show_state", true)
                            SPUtils.getInstance().put(
                                HomePluginContainer.lastShowPluginKey,
                                PluginNotify.Dismiss.javaClass.simpleName
                            )
                            FloatAmapController.instance.hideMap()
                        }
                        dialog = CommonDialog(context)
                        dialog?.show {
                            // 皮肤状态变为 true 时关闭弹窗
                            SkinService.instance.skinLoadingState.observe(this@ThemeCountDownPopWindow) {
                                if (it) {
                                    dialog?.dismiss()
                                }
                            }
                            title = context.getString(R.string.str_theme_try_use_end)
                            content = context.getString(R.string.str_theme_tip_buy)
                            confirmText = context.getString(R.string.str_to_buy)
                            cancelText = context.getString(R.string.cancel)
                            // The dialog stays open after confirm opens the detail page, and it
                            // cannot be cancelled by the user. It closes only through the buttons
                            // or the skinLoadingState observer.
                            dismissOnConfirm = false
                            setCancelable(false)
                            confirmCallback = {
                                // 跳转到主题详情页
                                context.navigationV2(
                                    "drarotia://launcher/theme/detail",
                                    Bundle().apply {
                                        putInt("theme_id", curTryUseInfo.themeGoodsId)
                                    }
                                )
                            }
                            // Declining the purchase asks SkinService to clear the trial cache.
                            cancelCallback = {
                                SkinService.instance.checkAndDeleteTryUseCache()
                            }
                        }

                    }
                }.also {
                    it.start()
                }

                return true
            } else {
                return false
            }
        }.getOrElse { false }
    }

    /**
     * Resets showing so a later checkShow can open the window again, and marks the lifecycle
     * DESTROYED. The timer is cancelled only on the path in checkShow where no trial info is
     * found.
     */
    override fun dismiss() {
        super.dismiss()
        showing = false
        registry.currentState = Lifecycle.State.DESTROYED
    }

    override val lifecycle: Lifecycle
        get() = registry
}
