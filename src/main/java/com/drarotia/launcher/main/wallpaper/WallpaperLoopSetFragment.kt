/*
 * Shows a dialog where the user picks a video slideshow (loopType 1) or an image slideshow
 * (loopType 2), then starts it or cancels a running one. Starting takes one of two routes, chosen
 * by whether the current theme is a plugin theme or a PlusOneX theme. For those themes, wallpapers
 * are read from PluginWallpaperService in a coroutine and the start is sent as a
 * START_WALLPAPER_LOOP broadcast. For other themes, EventBus events are posted on the spot. Both
 * routes share the SPUtils key "key_loop_type", where 0 means no slideshow, and cancel reads that
 * key to decide whether anything needs stopping.
 */
package com.drarotia.launcher.main.wallpaper

import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventCancelLoop
import com.drarotia.launcher.base.EventSwitchLoop
import com.drarotia.launcher.base.EventSwitchVideoLoop
import com.drarotia.launcher.base.extensions.hasFileScheme
import com.drarotia.launcher.base.extensions.localFileExists
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentSetWallpaperLoopBinding
import com.drarotia.launcher.log.WallpaperActionLogger
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.service.cache.FileConfig
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.WallpaperVideoData
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class WallpaperLoopSetFragment : BaseDialogFragment() {
    private lateinit var binding: LayoutFragmentSetWallpaperLoopBinding
    /**
     * Public so the opener can preset the highlighted option; initViews reads it once, through
     * updateSelection, before any tap changes it.
     */
    var loopType: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_set_wallpaper_loop
    }

    override fun initViews() {
        // The binding must exist before updateSelection runs, because every view it styles comes
        // from it.
        binding = LayoutFragmentSetWallpaperLoopBinding.bind(rootView)
        updateSelection(loopType)

        binding.videoLy.setOnClickListener {
            // Taps that isThrottled(500) flags are dropped, so a burst of taps does not flip the
            // selection repeatedly.
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            loopType = 1
            updateSelection(loopType)
        }
        binding.imageLy.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            loopType = 2
            updateSelection(loopType)
        }

        binding.setLoop.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            } else {
                if (loopType == 1) {

                    var hasVideo: Boolean

                    // Plugin and PlusOneX themes take their wallpapers from the plugin DAO rather
                    // than the wallpaper directory, so they leave through the coroutine branch.
                    if (HomeThemeService.getInstance().curTheme.isPluginTheme()
                        || PlusOneXThemeHelper.hasCurrentTheme()
                    ) {
                        // The DAO query runs in this coroutine, away from the click handler, and
                        // the UI work is done only after switching back to Main.
                        CommonScope.cs.launch {
                            //过滤掉本地文件已不存在的壁纸
                            val sourceDataList = PluginWallpaperService.dao.getWallpapersByDynamic(true)
                                .filter { !it.url.hasFileScheme() || it.url.localFileExists() }

                            // Text comes from App.getInstance() rather than the fragment, because
                            // the fragment may already be detached when the query returns, and
                            // Fragment.getString throws once detached.
                            withContext(Dispatchers.Main) {

                                // Remote URLs are kept, and file URLs only if the file still
                                // exists. A list holding just one file URL whose file was deleted
                                // filters to empty, so "key_loop_type" becomes 0 instead of 1.
                                if (sourceDataList.isNotEmpty()) {
                                    SPUtils.getInstance().put("key_loop_type", loopType)
                                    ToastUtils.showLong(App.getInstance().getString(R.string.slideshow_started))
                                    WallpaperActionLogger.run {
                                        App.getInstance().sendBroadcast(Intent("com.drarotia.launcher.START_WALLPAPER_LOOP").apply {
                                            putExtra("com.drarotia.launcher.WALLPAPER_TYPE", true)
                                        })
                                        logLoopSwitch(loopType, true)
                                    }

                                } else {
                                    SPUtils.getInstance().put("key_loop_type", 0)
                                    ToastUtils.showLong(App.getInstance().getString(R.string.no_cached_wallpapers))
                                }
                                // The dialog stays open until the query finishes, and it is
                                // dismissed only if it is still attached by then.
                                if (isAdded) dismiss()

                            }
                        }
                        // Leaves early so the directory-based video start below does not also run
                        // for plugin themes.
                        return@setOnClickListener
                    }

                    val sourceList = FileTypeUtil.getRecentVideoPaths(FileConfig.currentWallpaperDir)
                    val sfImgUrl = SPUtils.getInstance().getString("sf_img_url")

                    // Either recent videos or a stored "sf_img_url" is enough to start. With an
                    // empty directory but a saved URL, the loop starts with an empty path list.
                    if (sourceList.isNotEmpty() || sfImgUrl.isNotEmpty()) {
                        hasVideo = true
                        WallpaperService.getInstance().loopVideoActive = true
                        SPUtils.getInstance().put("key_loop_type", loopType)
                        WallpaperVideoData.setPathList(sourceList)
                        //开启轮播 开启视频轮播
                        EventBus.getDefault().postSticky(EventSwitchVideoLoop())
                        ToastUtils.showLong(getString(R.string.slideshow_started))
                        SkinService.getInstance().saveLandAction("set_wallpaper")
                        SkinService.getInstance().savePortAction("set_wallpaper")
                    } else {
                        WallpaperService.getInstance().loopVideoActive = false
                        hasVideo = false
                        //没有轮播资源
                        SPUtils.getInstance().put("key_loop_type", 0)
                        ToastUtils.showLong(getString(R.string.no_cached_wallpapers))
                    }
                    // hasVideo only gates logging; the stored type and the toast were already set
                    // in the branches above.
                    if (hasVideo) {
                        WallpaperActionLogger.logLoopSwitch(loopType, true)
                    }
                    dismiss()
                } else if (loopType == 2) {
                    // The image route for ordinary themes is synchronous and needs no content
                    // check before starting.
                    if (!HomeThemeService.getInstance().curTheme.isPluginTheme()
                        && !PlusOneXThemeHelper.hasCurrentTheme()
                    ) {
                        WallpaperService.getInstance().loopVideoActive = true
                        //开启轮播 开启图片轮播
                        EventBus.getDefault().post(EventSwitchLoop(true))
                        SPUtils.getInstance().put("key_loop_type", loopType)
                        // "key_switch_loop" is written only on this path; the video and plugin
                        // routes leave it unchanged.
                        SPUtils.getInstance().put("key_switch_loop", true)
                        ToastUtils.showLong(getString(R.string.slideshow_started))
                        SkinService.getInstance().saveLandAction("set_wallpaper")
                        SkinService.getInstance().savePortAction("set_wallpaper")
                        WallpaperActionLogger.logLoopSwitch(loopType, true)
                        dismiss()
                        return@setOnClickListener
                    } else {
                        // Mirrors the plugin video branch, but queries with false and puts false
                        // in the WALLPAPER_TYPE extra, which marks the image slideshow.
                        CommonScope.cs.launch {
                            //过滤掉本地文件已不存在的壁纸
                            val sourceDataList = PluginWallpaperService.dao.getWallpapersByDynamic(false)
                                .filter { !it.url.hasFileScheme() || it.url.localFileExists() }

                            withContext(Dispatchers.Main) {

                                if (sourceDataList.isNotEmpty()) {
                                    SPUtils.getInstance().put("key_loop_type", loopType)
                                    ToastUtils.showLong(App.getInstance().getString(R.string.slideshow_started))
                                    WallpaperActionLogger.run {
                                        App.getInstance().sendBroadcast(Intent("com.drarotia.launcher.START_WALLPAPER_LOOP").apply {
                                            putExtra("com.drarotia.launcher.WALLPAPER_TYPE", false)
                                        })
                                        logLoopSwitch(loopType, true)
                                    }

                                } else {
                                    SPUtils.getInstance().put("key_loop_type", 0)
                                    ToastUtils.showLong(App.getInstance().getString(R.string.no_cached_wallpapers))
                                }
                                if (isAdded) dismiss()

                            }
                        }
                    }
                }
            }
        }
        binding.cancelLoop.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            // This local shadows the loopType field, so the type being stopped is the stored one,
            // not the option highlighted in the dialog.
            val loopType = SPUtils.getInstance().getInt("key_loop_type")
            // Read only for the debug log. Cancelling does not reset loopVideoActive.
            val isLOOP = WallpaperService.getInstance().loopVideoActive
            LogUtils.d("loopType__" + loopType + "__isLOOP__" + isLOOP)

            //停止轮播
            if (loopType > 0) {
                // Runs only when a positive type was stored. It sends both the EventBus cancel and
                // the STOP broadcast, so whichever route started the slideshow receives a stop.
                EventBus.getDefault().post(EventCancelLoop())
                ToastUtils.showLong(getString(R.string.slideshow_stopped))
                App.getInstance().sendBroadcast(Intent("com.drarotia.launcher.STOP_WALLPAPER_LOOP"))
                SPUtils.getInstance().put("key_loop_type", 0)
                WallpaperActionLogger.logLoopSwitch(loopType, false)
            }
            // The dialog closes even when nothing was running.
            dismiss()
        }

        // A tap on the root view only closes the dialog; a running slideshow keeps its stored type.
        binding.root.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            } else {
                dismiss()
            }
        }
    }

    /**
     * The option matching selectedType gets the _1 drawables and colorTitle07, and the other gets
     * the _2 drawables and the dimmer colorTitle05_50. For example, 2 gives imageLy bg_loop_set_1
     * and videoLy bg_loop_set_2. Any value other than 1 or 2 shows both as unselected.
     */
    private fun updateSelection(selectedType: Int) {
        binding.videoLy.setBackgroundResource(if (selectedType == 1) R.drawable.bg_loop_set_1 else R.drawable.bg_loop_set_2)
        binding.imVideoLoop.setBackgroundResource(if (selectedType == 1) R.drawable.ic_video_loop_1 else R.drawable.ic_video_loop_2)
        binding.imageLy.setBackgroundResource(if (selectedType == 2) R.drawable.bg_loop_set_1 else R.drawable.bg_loop_set_2)
        binding.imageLoop.setBackgroundResource(if (selectedType == 2) R.drawable.ic_image_loop_1 else R.drawable.ic_image_loop_2)

        // Text colours are set only while a context is available; without one, the backgrounds
        // change but the text keeps its previous colour.
        context?.let {
            binding.tvVideoLoop.setTextColor(
                if (selectedType == 1) it.resources.getColor(Colors.colorTitle07)
                else it.resources.getColor(Colors.colorTitle05_50)
            )
            binding.tvImageLoop.setTextColor(
                if (selectedType == 2) it.resources.getColor(Colors.colorTitle07)
                else it.resources.getColor(Colors.colorTitle05_50)
            )
        }
    }

}
