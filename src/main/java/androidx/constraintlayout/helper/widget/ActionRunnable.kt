/*
 * Runs one of several fixed UI or service actions on a single target object, picked by an integer
 * type code. Each branch casts target to the class it expects for that code, so a code paired with
 * an object of another class throws ClassCastException when run, and any code outside 10 to 28
 * falls through to BDUIShellClient.runConnectServer. The actions cover showing the soft keyboard,
 * reloading a web view, placing the floating lyric window, restoring a saved plugin, squaring
 * plugin views, posting EventBus events, toggling views and queuing traffic-stat handler messages.
 */
package androidx.constraintlayout.helper.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.EventBackHome
import com.drarotia.launcher.base.EventFragmentFinish
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.screenWidth
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.statusBarHeight
import com.drarotia.launcher.databinding.LayoutFragmentThemeDetailV2Binding
import com.drarotia.launcher.live2d.Live2dWebViewV2
import com.drarotia.launcher.main.home.HomeThemeWetapFragment
import com.drarotia.launcher.main.home.carplay.HomeThemeCarPlayFragment
import com.drarotia.launcher.main.home.plugin.HomeTheme1PluginContainer
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarTime3X2OneFragment
import com.drarotia.launcher.main.home.plugins1.news.PluginNews4x2Fragment
import com.drarotia.launcher.main.home.plugins1.news.PluginNews5x3Fragment
import com.drarotia.launcher.main.home.plugins1.weather.PluginWeather1x1TwoFragment
import com.drarotia.launcher.main.home.plugins1.weather.PluginWeather3X2Fragment
import com.drarotia.launcher.main.home.plugins1.weather.PluginWeather4x2Fragment
import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import com.drarotia.launcher.main.themestore.v2.search.SearchResultFragment
import com.contrarywind.view.WheelView
import com.drarotia.launcher.main.widgets.video.WallpaperVideoTextureView
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX
import com.drarotia.launcher.service.system.network.traffic.TrafficStatsManager
import com.drarotia.launcher.service.wallpaper.WallpaperImageManager
import com.drarotia.launcher.shell.BDUIShellClient

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * Shared [Runnable] that runs one of several posted actions on [target], chosen by [type].
 */
class ActionRunnable(
    val target: Any,
    val type: Int,
) : Runnable {

    /**
     * The cast in each branch sits outside any runCatching, so a wrong target type always escapes
     * run, even in the two branches that guard their body.
     */
    override fun run() {
        when (type) {
            10 -> {
                (target as EditText).let { editText ->
                    editText.requestFocus()
                    // Focus is requested first so the input method has a focused view to attach to
                    // when the keyboard is asked for.
                    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // viewClicked tells the input method manager the field was tapped, which lets
                    // it restart input on this view before showSoftInput is called with no flags.
                    imm.viewClicked(editText)
                    imm.showSoftInput(editText, 0)
                }
            }
            // Reloads the web view's current URL; when url is null nothing is loaded.
            11 -> {
                (target as Live2dWebViewV2).let { wv ->
                    wv.url?.let { wv.loadUrl(it) }
                }
            }
            // The whole body is wrapped in runCatching, so a detached fragment, where
            // requireActivity throws, silently skips both the positioning and the plugin state
            // update.
            12 -> {
                (target as HomeThemeWetapFragment).let { fragment ->
                    runCatching {
                        // x is half the screen width minus 145dp, which centers a 290dp wide box;
                        // for example a 1080px screen at density 3 gives 540 - 435 = 105.
                        val x = fragment.requireActivity().screenWidth() / 2 - fragment.requireActivity().dp2px(145)
                        // y places the window 20dp below the status bar, for example 72 + 60 = 132
                        // with a 72px status bar at density 3.
                        val y = fragment.requireActivity().statusBarHeight() + fragment.requireActivity().dp2px(20)
                        FloatLyricWindow.getInstance().initPosition(x, y, -2, -2)
                        fragment.updatePluginShowState(EventUpdatePluginShowState())
                    }
                }
            }
            // Same positioning and state refresh as code 12, applied to the car-play home
            // fragment.
            13 -> {
                (target as HomeThemeCarPlayFragment).let { fragment ->
                    runCatching {
                        val x = fragment.requireActivity().screenWidth() / 2 - fragment.requireActivity().dp2px(145)
                        val y = fragment.requireActivity().statusBarHeight() + fragment.requireActivity().dp2px(20)
                        FloatLyricWindow.getInstance().initPosition(x, y, -2, -2)
                        fragment.updatePluginShowState(EventUpdatePluginShowState())
                    }
                }
            }
            14 -> {
                (target as HomeTheme1PluginContainer).let { container ->
                    val plugin = container.notifyTypes.firstOrNull {
                        // Matches each notify type by its simple class name against the name saved
                        // under lastShowPluginKey, so a renamed class no longer matches.
                        it.javaClass.simpleName == SPUtils.getInstance().getString(HomeTheme1PluginContainer.lastShowPluginKey)
                    } ?: PluginNotify.Music
                    container.onPluginEventChange(EventPlugin(plugin))
                }
            }
            15 -> {
                (target as PluginCalendarTime3X2OneFragment).let { fragment ->
                    fragment.binding.squareView.layoutParams = fragment.binding.squareView.layoutParams.apply {
                        width = fragment.binding.squareView.height
                    }
                }
            }
            // The news size is taken from the content view's measured height in pixels, so this
            // needs to run after layout or it reads zero.
            16 -> {
                (target as PluginNews4x2Fragment).let { fragment ->
                    fragment.newsSize = fragment.bindingLazy.value.content.height
                }
            }
            // maxWidth is set from the content height, not its width.
            17 -> {
                (target as PluginNews5x3Fragment).let { fragment ->
                    fragment.maxWidth = fragment.binding.content.height
                }
            }
            // Same squaring as code 15, applied to the 1x1 weather plugin.
            18 -> {
                (target as PluginWeather1x1TwoFragment).let { fragment ->
                    fragment.binding.squareView.layoutParams = fragment.binding.squareView.layoutParams.apply {
                        width = fragment.binding.squareView.height
                    }
                }
            }
            // Same squaring as code 15, applied to the 3x2 weather plugin.
            19 -> {
                (target as PluginWeather3X2Fragment).let { fragment ->
                    fragment.binding.squareView.layoutParams = fragment.binding.squareView.layoutParams.apply {
                        width = fragment.binding.squareView.height
                    }
                }
            }
            // Same squaring as code 15, applied to the 4x2 weather plugin.
            20 -> {
                (target as PluginWeather4x2Fragment).let { fragment ->
                    fragment.binding.squareView.layoutParams = fragment.binding.squareView.layoutParams.apply {
                        width = fragment.binding.squareView.height
                    }
                }
            }
            21 -> {
                (target as ThemeLoadingDialog).let { dialog ->
                    EventBus.getDefault().post(EventFragmentFinish())
                    EventBus.getDefault().post(EventBackHome())
                    dialog.dismiss()
                }
            }
            // Swaps the trial and buy buttons for the apply and cancel buttons on the theme detail
            // layout.
            22 -> {
                (target as LayoutFragmentThemeDetailV2Binding).let { binding ->
                    binding.tryUse.hide()
                    binding.buy.hide()
                    binding.middleApply.show()
                    binding.tvCancel.show()
                }
            }
            23 -> {
                (target as SearchResultFragment).let { fragment ->
                    val isEmpty = fragment.wallpaperAdapter.itemCount == 0
                    // The empty image is visible only when the wallpaper adapter holds zero items;
                    // otherwise it is removed from layout with GONE.
                    fragment.binding.ivEmpty.setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
                }
            }
            24 -> {
                // An internal step of the wheel picker library (no public form): type check only.
                target as WheelView
            }
            25 -> {
                (target as WallpaperVideoTextureView).let { videoView ->
                    videoView.previewView?.let { image ->
                        image.background = null
                        image.gone()
                    }
                }
            }
            26 -> {
                (target as LyricViewX).let { lyricViewX ->
                    if (lyricViewX.canScroll()) {
                        if (lyricViewX.isUserScrolled) {
                            // Clearing the flag first returns the view to following playback
                            // before the offset is animated and the view scrolls back to the
                            // current line.
                            lyricViewX.isUserScrolled = false
                            lyricViewX.offsetAnimation.animateToFinalPosition(lyricViewX.targetOffset)
                            lyricViewX.smoothScrollTo(lyricViewX.currentLine)
                        }
                    }
                }
            }
            27 -> {
                (target as TrafficStatsManager).let { manager ->
                    if (NetworkUtils.isConnected()) {
                        // Nothing is queued when the device is offline or message 10 is already
                        // pending, so this path never stacks a second 10 in the queue.
                        val handler = manager.handler
                        if (NetworkUtils.isConnected()) {
                            if (!handler.hasMessages(10)) {
                                if (!handler.hasMessages(13)) {
                                    // Message 13 is queued one second later, but only if no 13 is
                                    // pending, and then 10 is sent at once.
                                    handler.sendEmptyMessageDelayed(13, 1000)
                                }
                                handler.sendEmptyMessage(10)
                            }
                        }
                    }
                }
            }
            28 -> {
                (target as WallpaperImageManager).let { manager ->
                    manager.imageView?.let {
                        it.background = null
                        it.gone()
                    }
                    manager.loopView?.let {
                        it.show()
                    }
                }
            }
            else -> BDUIShellClient.runConnectServer(target as BDUIShellClient)
        }
    }
}
