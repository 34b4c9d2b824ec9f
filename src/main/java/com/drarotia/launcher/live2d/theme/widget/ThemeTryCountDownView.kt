/*
 * Shows a theme trial's remaining seconds as a clickable bar that counts down once a second, and
 * ends the trial when the time is used up. showTryView reads the theme goods detail store and
 * SkinService's trial record. It then either starts a coroutine loop that stores the seconds left
 * in SPUtils under remain_time_key, or hides the view and restores the default theme. The
 * companion flags are shared by every instance, and tryEndAndRestoreDefault is the single routine
 * that ends a trial.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewCountDownBinding
import com.drarotia.launcher.live2d.tools.formatDuration
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.router.ActivityStackManager
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.shadow.getThemeGoodsDetailStore
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ThemeTryCountDownView constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    /**
     * Inflated with attachToRoot false and added in init, so the binding root becomes this view's
     * only child.
     */
    private val binding: ViewCountDownBinding =
        ViewCountDownBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_count_down, this, false))
    /**
     * Stays -1 until showTryView reads the stored count.
     */
    private var remainTime = -1
    private var countDownJob: Job? = null
    private var hintDialog: ThemeHintDialog? = null

    init {
        addView(binding.root)
    }

    override fun init() {
    }

    fun showTryView() {
        // Takes only the first emission of the store, so later changes to the goods info are not
        // picked up until showTryView runs again.
        lifecycleScope.launch {
            //加载theme模型
            val themeGoodsInfo = App.getInstance().getThemeGoodsDetailStore().data.first()
            // Each call sets a new listener, replacing the previous one.
            binding.root.setOnClickListener {

                if (isThrottled(500L)) {
                    return@setOnClickListener
                }

                val bundle = Bundle()
                bundle.putInt("theme_id", themeGoodsInfo.id)
                context.navigationV2("drarotia://launcher/theme/detail", bundle)
            }
            // SkinService's trial record is the one trial state: the start writes it and every end
            // (tryEndAndRestoreDefault, restoreLastTheme) clears it, so calls after a trial ends
            // take the hide branch.
            if (SkinService.instance.isTryUseActive()) {
                remainTime = SPUtils.getInstance().getInt("remain_time_key", 0)
                //还有剩余时间
                if (remainTime > 0) {
                    // From here on, each tick and onDetachedFromWindow write remainTime back.
                    // Nothing shown here sets isStopped back to true.
                    isStopped = false
                    this@ThemeTryCountDownView.show()
                    // A loop still running from an earlier call is cancelled first. Otherwise two
                    // loops would decrement the same field and the count would drop two seconds
                    // per tick.
                    countDownJob?.also {
                        if (it.isActive) {
                            it.cancel()
                        }
                    }
                    countDownJob = lifecycleScope.launch {
                        // Zero is included. With remainTime 3, the bar shows 3, 2, 1 and 0 over
                        // four seconds. remainTime then ends at -1, and -1 is stored.
                        while (remainTime >= 0) {
                            binding.time.text =
                                context.getString(R.string.trial_period_format, formatDuration(context, remainTime.toLong()))
                            // Progress is the fraction left of the full trial. For example, with
                            // trialDuration 600 and remainTime 150, the bar is a quarter full.
                            binding.progressBar.progress = remainTime
                            binding.progressBar.max = themeGoodsInfo.trialDuration
                            binding.progressBar.invalidate()
                            delay(1000)
                            remainTime--
                            if (!isStopped) {
                                SPUtils.getInstance().put("remain_time_key", remainTime)
                            }
                        }
                        //弹窗
                        hintDialog = ThemeHintDialog(context)
                        hintDialog?.apply {
                            title = context.getString(R.string.str_theme_try_use_end)
                            content = context.getString(R.string.str_theme_tip_buy)
                            confirmText = context.getString(R.string.str_to_buy)
                            cancelText = context.getString(R.string.cancel)
                            // Buying only navigates to the detail page. The trial is not ended
                            // here and the countdown stays hidden behind the dialog.
                            confirmListener = {
                                val bundle = Bundle()
                                bundle.putInt("theme_id", themeGoodsInfo.id)
                                this@ThemeTryCountDownView.navigationV2("drarotia://launcher/theme/detail", bundle)
                            }
                            // Declining ends the trial. The Live2d widget is zeroed and removed
                            // first, but only when live2dActive is set.
                            cancelListener = {
                                dismiss()
                                CommonScope.getScope().launch {
                                    if (live2dActive) {
                                        Live2dWidgetFetcherModel.updateRemainTime(0)
                                        Live2dWidgetFetcherModel.removeLive2dWidget()
                                    }
                                    tryEndAndRestoreDefault()
                                    countDownJob?.cancel()
                                    this@ThemeTryCountDownView.hide()
                                }
                            }
                        }?.show()
                    }
                } else {
                    //没有剩余时间 直接恢复默认皮肤
                    if (hintDialog?.isShowing != true) {
                        // Runs only when no end dialog is showing, so an open dialog leaves the
                        // decision to the user.
                        CommonScope.getScope().launch {
                            if (live2dActive) {
                                Live2dWidgetFetcherModel.updateRemainTime(0)
                                Live2dWidgetFetcherModel.removeLive2dWidget()
                            }
                            tryEndAndRestoreDefault()
                        }
                        // These run at once, without waiting for the restore coroutine launched
                        // above.
                        countDownJob?.cancel()
                        this@ThemeTryCountDownView.hide()
                    }
                }
            } else {
                countDownJob?.cancel()
                this@ThemeTryCountDownView.hide()
            }
        }
    }

    companion object {
        /**
         * Starts true, so nothing is persisted until a countdown has started in some instance.
         */
        var isStopped = true

        var live2dActive = false

        suspend fun tryEndAndRestoreDefault() {
            val detailStore = App.getInstance().getThemeGoodsDetailStore()
            // Clears every field of the stored goods info and sets trialDuration to -1.
            detailStore.updateData { it.toBuilder().clear().setTrialDuration(-1).build() }
            // Clearing the trial record makes later isTryUseActive checks take the hide branch.
            SkinService.instance.saveTryUseInfo(null)
            androidx.media3.container.ServiceShortcuts.postPluginShowEvent(
                androidx.media3.container.ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", "plugin_dismiss")
            )
            UTabProViewModel.fetchDefaultThemeInfoToLocal()
            HomeThemeService.getInstance().setCurTheme("theme_default", true)
            PluginWallpaperService.clearAll()
            //重制背景壁纸
            SPUtils.getInstance().put("key_bg_url_landscape", "tryEnd")
            SPUtils.getInstance().put("key_bg_url_portrait", "tryEnd")
            // The jump to the main activity comes before clearing the stack.
            Utils.jumpToMainActivity()
            //退掉所有activity
            ActivityStackManager.clearActivityStack()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismissed so the dialog does not stay open for a view that is no longer attached.
        hintDialog?.dismiss()
        // Saves the seconds left at detach, so a later showTryView resumes from this value
        // instead of the last per-second write.
        if (!isStopped) {
            com.blankj.utilcode.util.SPUtils.getInstance().put("remain_time_key", remainTime)
        }
        // Cancelled after the save, so the stored value matches the last second shown.
        countDownJob?.cancel()
    }
}
