/*
 * Shows the blocking progress dialog while a home theme is tried or applied, and routes other
 * theme kinds to their own loaders. The companion show first stops radio and AI recognition, then
 * picks a path. Plugin themes go to PluginLoadingDialog. Live2D themes and preset layouts go to
 * PlusOneXThemeLoadingDialog. Any other theme gets this dialog, a SkinService request and a
 * once-per-second timer that turns download byte counts into a percentage. The dialog waits for
 * EventNotifyApplyState events on the default EventBus from onCreate until it is dismissed, and
 * the "applyThemeOver" state closes it and restarts MainActivity.
 */
package com.drarotia.launcher.main.themestore.theme.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Theme
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNotifyApplyState
import com.drarotia.launcher.base.dialog.BaseDialog
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutThemeLoadingDialogBinding
import com.drarotia.launcher.log.ThemeActionLogger
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.plugin.HomePluginContainer
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.main.shouldApplyTheme
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.oneplusx.dialog.PlusOneXThemeLoadingDialog
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.router.ActivityStackManager
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.shadow.dialog.PluginLoadingDialog
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import com.drarotia.launcher.themes.shadow.PluginProcessMonitor
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ThemeLoadingDialog(context: Context) : BaseDialog(context) {

    /**
     * Set in onCreate, so setProgress and the event handler may only run after the dialog has been
     * shown.
     */
    private lateinit var binding: LayoutThemeLoadingDialogBinding

    /**
     * Mode passed through to ThemeActionLogger. show only sends a request for 1 (trial) or 2
     * (apply); any other value sends neither.
     */
    private var type: Int = 2
    private var themeGoods: Theme.ThemeGoodsDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = LayoutThemeLoadingDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Events are received only from here on, and the dismiss listener below unregisters, so a
        // dismissed dialog no longer reacts to apply states.
        EventBus.getDefault().registerIfAbsent(this)
        setOnDismissListener {
            // The timer is null when show returned early for ids -1 and -2, so the safe call is
            // needed.
            timer?.cancel()
            EventBus.getDefault().unregister(this)
        }
        // The user cannot close the dialog by tapping outside it while a theme is loading.
        setCanceledOnTouchOutside(false)
    }

    @Subscribe
    fun onNotifyAppyState(eventNotifyApplyState: EventNotifyApplyState) {
        // Only two state strings are handled, and any other state is ignored.
        if (eventNotifyApplyState.state == "unzipping") {
            binding.title.text = context.getText(R.string.str_theme_unzipping)
        }
        if (eventNotifyApplyState.state == "applyThemeOver") {
            themeGoods?.run {
                ThemeActionLogger.onApplyResult(this@ThemeLoadingDialog.type, this, "success")
            }

            // Tells SkinService observers that loading has finished before the dialog is dismissed
            // on the next main-loop pass.
            SkinService.getInstance().skinLoadingState.postValue(true)
            binding.root.post {
                dismiss()
            }

            CommonScope.mainScope().launch {
                // Runs 200 ms later on the main scope and removes every activity but MainActivity
                // from the stack.
                delay(200)
                ActivityStackManager.clearActivityStack(arrayListOf(MainActivity::class.java.name))
            }

            // When getAmapCount returns 2, the floating map is hidden and its shown state is saved
            // as true, and the last shown plugin is recorded as PluginNotify.Dismiss.
            if (FloatAmapController.getInstance().getAmapCount() == 2) {
                shouldApplyTheme = true
                SPUtils.getInstance().put("key_last_map_show_state", true)
                SPUtils.getInstance().put(HomePluginContainer.lastShowPluginKey, PluginNotify.Dismiss.javaClass.simpleName)
                FloatAmapController.getInstance().hideMap()
            }
            SPUtils.getInstance().put(
                "key_select_plugin_SHOW", "plugin_dismiss"
            )
            RadioManager.getInstance(context).stopRadio()
            AiService.getInstance().stopRecognize()
            Shadow.exitPlugin(context)
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK lets the start succeed from a non-Activity context, and CLEAR_TOP reuses an
            // existing MainActivity by clearing the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        /** The type that starts a time-limited try of the theme (2 applies it). */
        const val TYPE_TRY = 1

        /**
         * Entry point for trying (type 1) or applying (type 2) a theme. Shared audio and AI are
         * stopped before any branch runs.
         */
        fun show(
            context: Context, type: Int, themeGoodsDetail: Theme.ThemeGoodsDetail
        ) {
            RadioModelManager.reset()
            RadioManager.getInstance(context).stopRadio()
            AiService.getInstance().stopRecognize()

            // Plugin themes take priority over the Live2D flag, so a theme with both flags set
            // takes this branch.
            if (themeGoodsDetail.isPluginTheme) {
                CommonScope.ioScope().launch {
                    // An active Live2D widget trial is ended by setting its remaining time to 0
                    // and then removing the widget, on the IO scope.
                    if (Live2dWidgetFetcherModel.isTryUseLive2dWidget()) {
                        Live2dWidgetFetcherModel.updateRemainTime(0)
                        Live2dWidgetFetcherModel.removeLive2dWidget()
                    }
                }
                CommonScope.mainScope().launch {
                    SPUtils.getInstance().put(
                        "key_loop_type", 0
                    )
                    PluginWallpaperService.clearAll()
                }


                PluginLoadingDialog(context).show(type, themeGoodsDetail)
            } else if (themeGoodsDetail.isLive2DTheme) {
                CommonScope.mainScope().launch {
                    SPUtils.getInstance().put(
                        "key_loop_type", 0
                    )
                    PluginWallpaperService.clearAll()
                    // Unlike the plugin branch, this branch also removes any installed plugin
                    // theme.
                    Shadow.removePluginTheme(App.getInstance())
                }

                PlusOneXThemeLoadingDialog(context).applyTheme(type, themeGoodsDetail)
            } else {
                CommonScope.ioScope().launch {
                    if (Live2dWidgetFetcherModel.isTryUseLive2dWidget()) {
                        Live2dWidgetFetcherModel.updateRemainTime(0)
                        Live2dWidgetFetcherModel.removeLive2dWidget()
                    }
                }
                // Preset layouts are handled by the PlusOneX loader like Live2D themes, after the
                // same wallpaper reset.
                if (PlusOneXThemeHelper.isPresetTheme(themeGoodsDetail.layoutName)) {
                    CommonScope.mainScope().launch {
                        SPUtils.getInstance().put(
                            "key_loop_type", 0
                        )
                        PluginWallpaperService.clearAll()
                        Shadow.removePluginTheme(App.getInstance())
                    }

                    PlusOneXThemeLoadingDialog(context).applyTheme(type, themeGoodsDetail)
                } else {
                    // Stops any running plugin process monitor job before the plain theme is
                    // applied.
                    PluginProcessMonitor.monitorJob?.cancel()

                    val themeLoadingDialog = ThemeLoadingDialog(context)
                    themeLoadingDialog.type = type
                    themeLoadingDialog.themeGoods = themeGoodsDetail

                    // Runs on the IO scope at the same time as the dialog is shown and the
                    // SkinService request below is made.
                    CommonScope.ioScope().launch {
                        SPUtils.getInstance().put(
                            "key_loop_type", 0
                        )
                        PluginWallpaperService.clearAll()
                        Shadow.removePluginTheme(themeLoadingDialog.context)
                        val themeDao = PlusOneXThemeResourceManager.mainDao
                        themeDao.findByThemeName(HomeThemeService.getInstance().curTheme)
                    }
                    themeLoadingDialog.show()

                    // Ids -1 and -2 are built-in themes applied by name, "theme_0" and "theme_1".
                    // The early return skips the display-mode preference and the progress timer,
                    // so the title and bar are never updated.
                    if (themeGoodsDetail.id == -1) {
                        SkinService.getInstance().applyHomeTheme(-1, "theme_0")
                        return
                    } else if (themeGoodsDetail.id == -2) {
                        SkinService.getInstance().applyHomeTheme(-2, "theme_1")
                        return
                    } else {
                        // Stores the CENTER display mode's protobuf number as the image display
                        // mode before a store theme is requested.
                        val mode = WallpaperStoreOuterClass.DisplayMode.CENTER.number
                        SPUtils.getInstance().put(
                            "key-image-display-mode", mode
                        )
                        when (type) {
                            1 -> {
                                // A trial also passes the theme's trialDuration.
                                SkinService.getInstance().requestHomeThemeGoodsTrial(
                                    themeGoodsDetail.id, themeGoodsDetail.trialDuration
                                )
                            }

                            2 -> {
                                SkinService.getInstance().requestHomeThemeGoodsApply(themeGoodsDetail.id)
                            }
                        }
                    }
                    // The first tick comes after 1000 ms and later ticks every 1000 ms, on the
                    // Timer's own thread. The dismiss listener cancels the timer.
                    themeLoadingDialog.timer = Timer().apply {
                        schedule(object : TimerTask() {
                            override fun run() {
                                // A missing download counts as 0, so the percentage covers
                                // whichever of the two downloads exist.
                                val remoteTotal = SkinService.getInstance().secondaryDownload?.total ?: 0L
                                val staticTotal = SkinService.getInstance().primaryDownload?.total ?: 0L
                                val remoteDownload = SkinService.getInstance().secondaryDownload?.downloaded ?: 0L
                                val staticDownload = SkinService.getInstance().primaryDownload?.downloaded ?: 0L
                                val total = remoteTotal + staticTotal
                                val downloaded = remoteDownload + staticDownload
                                // No update is made while both totals are 0, which also avoids
                                // dividing by zero.
                                if (total > 0) {
                                    // Truncates toward zero. For example, 30 of 120 bytes gives
                                    // 25, and 2 of 3 gives 66 instead of 67.
                                    val progress = (downloaded.toFloat() / total.toFloat() * 100).toInt()
                                    // Posting moves the view update from the Timer thread onto the
                                    // main thread.
                                    themeLoadingDialog.binding.root.post {
                                        themeLoadingDialog.setProgress(progress)
                                    }
                                }
                            }
                        }, 1000, 1000)
                    }
                }

            }

        }
    }

    private fun setProgress(progress: Int) {
        // The same percentage goes into the bar and into the formatted title.
        binding.process.progress = progress
        binding.title.text =
            context.resources.getString(R.string.str_theme_loading_title, progress)
    }

    /**
     * Assigned by show only after the dialog has been shown and the request sent.
     */
    var timer: Timer? = null
}
