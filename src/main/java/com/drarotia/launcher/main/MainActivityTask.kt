/*
 * Runnable that applies one MainActivity action chosen by taskType. Type 0 leaves full screen: it
 * clears the WindowUtil flag, drops the wallpaper container back to Z 0, re-lays out, re-shows the
 * float ball and posts EventBus events so plugins and the map float restore themselves. Any type
 * other than 0, 1 or 2 is the mirror, entering full screen and hiding the float ball, map and
 * lyric window. Type 1 reads and edits the shared WallpaperVideoData index and path list to start
 * a looping video wallpaper, and type 2 re-checks two countdown popups.
 */
package com.drarotia.launcher.main

import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.EventRestoreFloatAmapShowState
import com.drarotia.launcher.base.EventSwitchVideoLoop
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.tools.WindowUtil
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.WallpaperVideoData
import org.greenrobot.eventbus.EventBus

class MainActivityTask(
    private val activity: MainActivity,
    private val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                // 退出全屏时的操作
                WindowUtil.fullScreenWindow = false

                // If getBinding returns null, the Z and layout steps are skipped, but the
                // full-screen flag above is already cleared.
                activity.getBinding()?.let{ binding ->
                    // 恢复壁纸容器的 Z 轴高度
                    binding.wallpaperWrap.setZ(0f)
                }

                // 请求布局重新布局以更新视图尺寸
                activity.getBinding()?.root?.requestLayout()

                // 显示全局浮动球
                FloatBallService.getInstance().let { service ->
                    if (service.isUiShow()) {
                        // The ball returns only if the service reports its UI as shown, whereas
                        // the full-screen branch cancels it with no check.
                        service.showGlobalFloatBall()
                    }
                }

                // These events let subscribers restore plugin visibility and the map float that
                // the full-screen branch hides.
                EventBus.getDefault().post(EventUpdatePluginShowState())

                EventBus.getDefault().post(EventRestoreFloatAmapShowState())
            }

            1 -> {
                // 执行循环视频相关操作
                activity.getBinding()?.let { binding ->
                    binding.wallpaperWrap.run {
                        // Any Throwable in this block resets the index to 0 and asks the activity
                        // to switch loop video again.
                        try {
                            val currentIndex = WallpaperVideoData.currentIndex
                            val pathList = WallpaperVideoData.pathList
                            // Clamps a stale index, e.g. with three paths an index of 3 or -1
                            // becomes 0.
                            if (currentIndex < 0 || currentIndex >= pathList.size) {
                                WallpaperVideoData.currentIndex = 0
                            }
                            // 检查文件是否存在
                            if (FileUtils.isFileExists(pathList[WallpaperVideoData.currentIndex])) {
                                LogUtils.d("文件存在——————")
                                // 激活视频循环
                                WallpaperService.getInstance().loopVideoActive = true
                                // Loop mode is switched on and loopVideoData cleared before the
                                // wallpaper moves to type 2 and the path reaches the video
                                // manager; a null manager skips the last step.
                                WallpaperService.getInstance().loopVideoData.value = null
                                // 切换到壁纸类型 2
                                switchWallpaper(2, true)
                                // 设置媒体资源
                                wallpaperVideoManager?.setMediaResource(
                                    pathList[WallpaperVideoData.currentIndex],
                                    null
                                )
                            } else {
                                LogUtils.d("文件不存在——————")
                                // 如果文件不存在，移除对应的路径
                                if (WallpaperVideoData.currentIndex < pathList.size) {
                                    // Drops the missing file and steps back one, e.g. index 2 of
                                    // five paths removes the third path and leaves 1; index 0
                                    // becomes -1, which the clamp above turns into 0 on the next
                                    // type 1 run.
                                    pathList.removeAt(WallpaperVideoData.currentIndex)
                                    WallpaperVideoData.currentIndex -= 1
                                }
                                // 重新发送切换循环视频事件
                                activity.switchLoopVideoWallpaper(
                                    EventSwitchVideoLoop()
                                )
                            }
                        } catch (e: Throwable) {
                            // Errors such as indexing an empty path list end here.
                            LogUtils.d("异常错误捕获————————")
                            // 捕获异常时重置索引并发送切换循环视频事件
                            WallpaperVideoData.currentIndex = 0
                            activity.switchLoopVideoWallpaper(
                                EventSwitchVideoLoop()
                            )
                        }
                    }
                }
            }

            // Each popup is optional and skipped when null.
            2 -> {
                // 检查弹窗显示状态
                activity.themeCountDownPopWindow?.checkShow()

                activity.wallpaperCountDownPopWindow?.checkAndShow()
            }

            else -> {
                // 进入全屏时的操作
                WindowUtil.fullScreenWindow = true

                // Z 100 draws the wallpaper container above sibling views with lower Z, so it
                // covers them while full screen.
                activity.getBinding()?.let { binding ->
                    // 提高壁纸容器的 Z 轴高度
                    binding.wallpaperWrap.setZ(100f)
                }

                // 请求布局重新布局以更新视图尺寸
                activity.getBinding()?.root?.requestLayout()

                // 停止显示全局浮动球
                FloatBallService.getInstance().cancelGlobalFloatBall()

                // 隐藏地图悬浮窗口
                FloatAmapController.getInstance().hideMap()

                // The exit branch does not re-add the lyric window.
                ServiceShortcuts.removeFloatLyric(FloatLyricWindow)
            }
        }
    }
}
