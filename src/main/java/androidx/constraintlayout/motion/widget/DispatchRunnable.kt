/*
 * Carries one deferred UI or service action in a single Runnable: run() switches on the integer
 * kind and casts the untyped target and argument to the types that branch expects. A caller builds
 * an instance with a matching triple and then posts or runs it. Each run reads only its own three
 * read-only fields plus global state, such as the page values, the float lyric window singleton
 * and stored preferences. The casts are unchecked, so a kind paired with the wrong target or
 * argument type throws ClassCastException when it runs, not when it is built.
 */
package androidx.constraintlayout.motion.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.LightAppOuterClass
import com.drarotia.launcher.base.EventSwitchLoop
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.builtin.LocalRhythmAdapter
import com.drarotia.launcher.databinding.LayoutFloatPluginMusicBinding
import com.drarotia.launcher.databinding.LayoutFragmentPluginTheme3LandMusicLyricNormalBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.appstore.item.AppStoreItemFragment
import com.drarotia.launcher.main.home.HomeTheme2Fragment
import com.drarotia.launcher.main.home.HomeTheme4Fragment
import com.drarotia.launcher.main.home.base.BaseFloatMapFragment
import com.drarotia.launcher.main.home.currentPage
import com.drarotia.launcher.main.home.plugin.HomeTheme2PluginContainer
import com.drarotia.launcher.main.home.portrait.PortHomeTheme2Fragment
import com.drarotia.launcher.main.home.selectedPage
import com.drarotia.launcher.main.navigator.NavigatorBarFragment
import com.drarotia.launcher.main.shouldApplyTheme
import com.drarotia.launcher.main.startplan.LaunchAppBean
import com.drarotia.launcher.main.startplan.StartPlanService
import com.drarotia.launcher.main.webview.SFWebView
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.floatlyric.FloatPluginMusic
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.Theme3LandMusicLyricNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX
import com.drarotia.launcher.service.utils.launchPackage
import com.drarotia.launcher.service.wallpaper.WallpaperService
import java.net.URLDecoder

/**
 * Runnable that performs one of several deferred actions, chosen by [kind],
 * on [target] with [argument].
 */
class DispatchRunnable(
    val target: Any,
    val argument: Any,
    val kind: Int,
) : Runnable {
    /**
     * The suppression covers the generic list casts in the navigator and lyric branches, which
     * erasure makes impossible to check at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 16 through 28 each have their own branch; any other value, including zero or a
        // negative number, falls through to the lyric branch at the end.
        when (kind) {
            16 -> {
                val holder = target as LocalRhythmAdapter.Holder
                val rhythmAdapter = argument as LocalRhythmAdapter
                // The item view may be detached by the time this runs; the running flag is copied
                // only while it is attached, and the safe call skips a holder without a web view.
                if (holder.itemView.isAttachedToWindow) {
                    val running = rhythmAdapter.running
                    holder.webView?.builtinRunning = running
                }
            }
            17 -> {
                val mainActivity = target as MainActivity
                val eventSwitchLoop = argument as EventSwitchLoop
                // If getBinding() returns null, the whole action is skipped.
                val bi = mainActivity.getBinding() ?: return
                // Turning the loop on switches the wallpaper wrapper with arguments 1 and true,
                // then starts the image loop if an image manager exists.
                if (eventSwitchLoop.looping) {
                    bi.wallpaperWrap.switchWallpaper(1, true)
                    LogUtils.d("开始轮播----")
                    bi.wallpaperWrap.wallpaperImageManager?.startImageLoop()
                } else {
                    // Turning the loop off does anything only when an image manager exists: it
                    // clears the started flag before stopping, hides the loop view and its
                    // container, then resets the selected wallpaper.
                    val wip = bi.wallpaperWrap.wallpaperImageManager
                    if (wip != null) {
                        // 轮播关闭后，重置轮播index
                        SPUtils.getInstance().put("key_loop_index", 0)
                        wip.loopView?.imageLoopStarted = false
                        wip.loopView?.stop()
                        wip.loopView?.gone()
                        wip.container?.gone()
                        WallpaperService.getInstance().resetSelectWallpaper()
                    }
                }
            }
            18 -> {
                val sfWebView = target as SFWebView
                val app = argument as LightAppOuterClass.LightApp
                sfWebView.animate().alpha(1F).start()
                // The URL is percent-decoded as UTF-8 before loading, so %2F becomes / and +
                // becomes a space. A null URL becomes an empty string. The fade to full alpha is
                // started first and runs while the page loads.
                sfWebView.loadUrl(URLDecoder.decode(app.url ?: "", "utf-8"))
            }
            19 -> {
                val viewGroup = target as LinearLayout
                val appStoreItemFragment = argument as AppStoreItemFragment
                // This guards the index. With 3 tabs and selectedIndex 3, the check 3 > 3 fails
                // and nothing is selected; with selectedIndex 2, the third child is selected.
                if (viewGroup.childCount > appStoreItemFragment.selectedIndex) {
                    val child = viewGroup[appStoreItemFragment.selectedIndex]
                    appStoreItemFragment.setTabSelected(appStoreItemFragment.selectedIndex, child)
                }
            }
            20 -> {
                val homeTheme2Fragment = target as HomeTheme2Fragment
                val viewPager = argument as ViewPager2
                // The page is set without animation before pageChangeCallback is registered, so
                // this restore is not reported to that callback.
                homeTheme2Fragment.binding.viewPager
                    .setCurrentItem(selectedPage, false)
                viewPager.registerOnPageChangeCallback(homeTheme2Fragment.pageChangeCallback)
            }
            21 -> {
                val homeTheme4Fragment = target as HomeTheme4Fragment
                val viewPager = argument as ViewPager2
                // Same order as kind 20, but the page comes from currentPage instead of
                // selectedPage.
                homeTheme4Fragment.binding.viewPager
                    .setCurrentItem(currentPage, false)
                viewPager.registerOnPageChangeCallback(homeTheme4Fragment.pageChangeCallback)
            }
            22 -> {
                val container = target as FragmentContainerView
                val baseFloatFragment = argument as BaseFloatMapFragment
                val intArray = intArrayOf(0, 0)
                // getLocationOnScreen fills the array with x, then y. The lyric window gets the
                // container's screen origin and measured size, which is 0 by 0 if the container
                // has not been measured yet.
                container.getLocationOnScreen(intArray)
                FloatLyricWindow.getInstance().initPosition(
                    intArray[0],
                    intArray[1],
                    container.measuredWidth,
                    container.measuredHeight
                )
                // The plugin show state is updated only after the window position has been set.
                baseFloatFragment.updatePluginShowState(EventUpdatePluginShowState())
            }
            23 -> {
                val homeTheme2PluginContainer = target as HomeTheme2PluginContainer
                val viewPager = argument as ViewPager2
                homeTheme2PluginContainer.binding.viewPager
                    .setCurrentItem(com.drarotia.launcher.main.home.plugin.currentPage, false)
                viewPager.registerOnPageChangeCallback(homeTheme2PluginContainer.pageChangeCallback)
            }
            24 -> {
                val portHomeTheme2Fragment = target as PortHomeTheme2Fragment
                val viewPager = argument as ViewPager2
                // Portrait counterpart of kind 20, restoring selectedPage.
                portHomeTheme2Fragment.binding.viewPager
                    .setCurrentItem(selectedPage, false)
                viewPager.registerOnPageChangeCallback(portHomeTheme2Fragment.pageChangeCallback)
            }
            25 -> {
                val navigatorBarFragment = target as NavigatorBarFragment
                val navigatorBtnBeans = argument as List<Nothing>
                // The list is passed on unchanged; its element type is not checked here.
                navigatorBarFragment.uiRefresh(navigatorBtnBeans)
            }
            26 -> {
                val launchAppBean = target as LaunchAppBean
                val startPlanService = argument as StartPlanService
                val handler = startPlanService.handler
                // If the package being launched equals the source PipMapManager reports, the
                // global shouldApplyTheme flag is cleared before the launch.
                if (launchAppBean.pkgName == PipMapManager.getInstance().getSource()) {
                    shouldApplyTheme = false
                }
                launchPackage(launchAppBean.pkgName)
                val taskRunner = startPlanService.taskRunner
                // Removing any pending taskRunner before posting again leaves at most one run
                // scheduled, due 5000 ms after the latest launch. Repeated launches therefore keep
                // pushing that run back.
                handler.removeCallbacks(taskRunner)
                handler.postDelayed(taskRunner, 5000)
            }
            27 -> {
                val binding = target as LayoutFloatPluginMusicBinding
                val fragment = argument as FloatPluginMusic
                // Hides the floating music action group.
                binding.actionGroup.hide()
            }
            28 -> {
                val binding = target as LayoutFragmentPluginTheme3LandMusicLyricNormalBinding
                val fragment = argument as Theme3LandMusicLyricNormalPluginFragment
                binding.actionGroup.hide()
                // This runs after the action group is hidden, so the fragment updates its icons
                // with the group already hidden.
                fragment.updateIconVisibility()
            }
            else -> {
                val lyricViewX = target as LyricViewX
                val list = argument as ArrayList<Nothing>
                // reset runs before initEntryList, so the given entries are loaded into a view
                // that was reset just before.
                lyricViewX.reset()
                lyricViewX.initEntryList(list)
            }
        }
    }

}
