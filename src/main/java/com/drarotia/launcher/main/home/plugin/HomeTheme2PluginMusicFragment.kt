/*
 * Drives a home-screen music card that shows the cover, title, singer, progress and times, the
 * source icon, playback buttons and a floating-window switch. initViews applies the
 * orientation-specific font and color from a Theme2Bean and then observes four LiveData streams.
 * Source changes reset the controller state and reload the icon, controller states redraw the
 * card, and wallpaper dark-mode values retint the progress background and the switch icon. Taps
 * are throttled and forwarded to QQMusicCarController, navigation or shared preferences. The float
 * switch and updateFloatIconState share the same preference key, so the toggle must be written
 * before the icon is refreshed.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventUpdateFloatMusicShowState
import com.drarotia.launcher.base.extensions.getContextColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.viewColor
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2PluginMusicBinding
import com.drarotia.launcher.live2d.theme.widget.ConsumingTouchListener
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.service.wallpaper.WallpaperService
import org.greenrobot.eventbus.EventBus

class HomeTheme2PluginMusicFragment : BaseFragment() {

    /**
     * The view is inflated without a parent on first access, and onCreateView hands back that same
     * root, so every later binding use works on one view tree.
     */
    private val binding by lazy {
        LayoutFragmentHomeTheme2PluginMusicBinding.bind(layoutInflater.inflate(R.layout.layout_fragment_home_theme2_plugin_music, null, false))
    }

    /**
     * Holds the last known source so the observer below can tell a real source change from a
     * repeated emission.
     */
    private var musicSource = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initViews() {
        val expandSize = ServiceShortcuts.dpToPx(App.context, 12)
        ClickUtils.expandClickArea(binding.icon, expandSize)
        ClickUtils.expandClickArea(binding.pre, expandSize)
        ClickUtils.expandClickArea(binding.play, expandSize)
        ClickUtils.expandClickArea(binding.next, expandSize)
        binding.title.isSelected = true
        binding.desc.isSelected = true
        binding.progress.setOnTouchListener(ConsumingTouchListener(7))
        // Seeding the current source before observing keeps the first emission of an unchanged
        // source from wiping the controller state; the null call then draws the empty defaults.
        musicSource = BridgeUtils.getMusicServiceName(MusicManager.Companion)
        updateMusicState(null)
        (SkinService.instance.themeBean as? Theme2Bean)?.run {

            // Color.parseColor throws on a malformed string; runCatching swallows that, and
            // because fonts are set first they stay applied even when the tint step fails.
            runCatching {

                val ttfPath = if (ScreenUtils.isLandscape()) landBean?.fontTypeface else portBean?.fontTypeface
                binding.title.typeface = ttfPath
                binding.desc.typeface = ttfPath
                binding.currentTime.typeface = ttfPath
                binding.totalTime.typeface = ttfPath


                val themeColor = if (ScreenUtils.isLandscape()) landBean?.themeColor else portBean?.themeColor
                if (!themeColor.isNullOrBlank()) {
                    val color = Color.parseColor(themeColor)
                    val csl = ColorStateList.valueOf(color)
                    binding.progress.progressTintList = csl
                }
            }
        }
        // Only a different source replaces the controller state with an empty QQMusicUpdateState,
        // so the previous app's track is not left on screen; the icon and card are redrawn on
        // every emission.
        MusicManager.instance.source.observe(viewLifecycleOwner) {
            if (musicSource != it) {
                musicSource = it
                QQMusicCarController.instance.mutableState.value = QQMusicUpdateState()
            }
            updateMusicSource(it)
            updateMusicState(null)
        }
        QQMusicCarController.instance.state.observe(viewLifecycleOwner) {
            updateMusicState(it)
        }
        // Both wallpaper streams feed the same two updates; the alias carries darkMode inside its
        // item, while wallpaperEvents emits the Boolean itself.
        WallpaperService.instance.currentWallpaperAlias.observe(viewLifecycleOwner) {
            updateProgressDarkState(it.item.darkMode)
            updateFloatIconState(it.item.darkMode)
        }
        WallpaperService.instance.wallpaperEvents.observe(viewLifecycleOwner) {
            updateProgressDarkState(it)
            updateFloatIconState(it)
        }
        binding.run {
            pre.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 2)
            }
            next.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 3)
            }
            play.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // play.isSelected is set from isPlaying() in updateMusicState, so the button's
                // selected state decides which operation code is sent.
                if (it.isSelected) {
                    ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 1)
                } else {
                    ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 0)
                }
            }
            icon.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                it.navigationV2("drarotia://launcher/plugin/app/select", Bundle().apply { putString("key_type", "music") })
            }
            cover.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                QQMusicCarController.instance.openAppPage(it.context)
            }
            // Toggles the floating music window and refreshes the icon tint
            switchFloat.setOnClickListener {
                // Flips the stored flag (absent reads as false) and announces it. The icon is
                // refreshed from wallpaperEvents while a loop video is active, otherwise from the
                // current alias; if that value is null, the tint is left as it was.
                if (!isThrottled(500L)) {
                    SPUtils.getInstance().put("KEY_FLOAT_MUSIC_SHOW_STATE",
                        !SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE"))
                    EventBus.getDefault().post(EventUpdateFloatMusicShowState())
                    if (WallpaperService.instance.loopVideoActive) {
                        WallpaperService.instance.wallpaperEvents.value?.let {
                            updateFloatIconState(it)
                        }
                    } else {
                        WallpaperService.instance.currentWallpaperAlias.value?.item?.let {
                            updateFloatIconState(it.darkMode)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.layout_fragment_home_theme2_plugin_music

    /**
     * Showing state wins over dark mode. When showing, the Theme2Bean color for the current
     * orientation is used, falling back to colorTitle01 if it is blank, unparsable or the theme is
     * another type. For example, a landscape themeColor "#FF0000" gives a red tint. When hidden,
     * dark wallpapers use colorGray05 and light ones colorDark01.
     */
    private fun updateFloatIconState(isDark: Boolean) {
        val showing = SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE")
        binding.switchFloat.run {
            val color = if (showing) {
                val themeBean = SkinService.instance.themeBean
                if (themeBean is Theme2Bean) {
                    val themeColor = if (ScreenUtils.isLandscape()) themeBean.landBean?.themeColor else themeBean.portBean?.themeColor
                    if (!themeColor.isNullOrBlank()) {
                        runCatching { Color.parseColor(themeColor) }.getOrElse { viewColor(Colors.colorTitle01, this) }
                    } else {
                        viewColor(Colors.colorTitle01, this)
                    }
                } else {
                    viewColor(Colors.colorTitle01, this)
                }
            } else if (isDark) {
                viewColor(Colors.colorGray05, this)
            } else {
                viewColor(Colors.colorDark01, this)
            }
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
        }
    }

    /**
     * An installed package shows its app icon, except the Bluetooth package, which uses a bundled
     * drawable. An uninstalled qqmusiccar package still gets the bundled QQ icon, and anything
     * else loads null; every result is circle-cropped.
     */
    private fun updateMusicSource(source: String) {
        binding.run {
            icon.load(when {
                source.isPackageInstalled() -> if (source == "com.android.bluetooth") {
                    resources.getDrawable(R.drawable.ic_bluetooth_music)
                } else {
                    AppUtils.getAppIcon(source)
                }
                source == "com.tencent.qqmusiccar" -> resources.getDrawable(R.drawable.icon_qq)
                else -> null
            }) {
                transform(CircleCrop())
            }
        }
    }

    /**
     * Only the track behind the progress changes with dark mode; the filled part keeps the theme
     * tint set in initViews.
     */
    private fun updateProgressDarkState(isDark: Boolean) {
        val tintList = if (isDark) {
            ColorStateList.valueOf(requireContext().getContextColor(Colors.colorGray05_30))
        } else {
            ColorStateList.valueOf(requireContext().getContextColor(Colors.colorDark01_30))
        }
        binding.progress.progressBackgroundTintList = tintList
    }

    /**
     * A null state is treated as an empty QQMusicUpdateState, which is how the card is cleared.
     */
    fun updateMusicState(state: QQMusicUpdateState?) {
        val qmState = state ?: QQMusicUpdateState()
        binding.run {
            // Without an album URL, the cover falls back to the theme's cover file for the current
            // orientation if that file exists, then to the empty-music drawable. The elvis branch
            // covers themes that are not Theme2Bean.
            if (qmState.albumImgUrl.isEmpty()) {
                (SkinService.instance.themeBean as? Theme2Bean)?.run {
                    val coverPath = if (ScreenUtils.isLandscape()) landBean?.pluginMusicCover else portBean?.pluginMusicCover
                    if (FileUtils.isFile(coverPath)) {
                        cover.load(coverPath, 12)
                    } else {
                        cover.load(R.drawable.icon_music_empty, 12)
                    }
                } ?: let {
                    cover.load(R.drawable.icon_music_empty, 12)
                }
            } else {
                cover.load(qmState.albumImgUrl, 12)
            }
            // Text is written only when it differs, so repeated state updates leave the selected,
            // marquee-scrolling TextViews untouched.
            if (qmState.title != title.text) title.text = qmState.title
            // Only the first artist's singer is shown; an empty name or missing artist becomes
            // null, clearing desc.
            qmState.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }.let {
                if (it != desc.text) desc.text = it
            }
            // max is set before progress because ProgressBar clamps progress to the current max,
            // which could otherwise be an old, smaller value.
            progress.max = qmState.totalTime
            progress.progress = qmState.curTime
            // Times arrive in milliseconds and are converted to whole seconds before formatting,
            // so a curTime of 65000 becomes 65.
            currentTime.text = Utils.formatMinutes(qmState.curTime / 1000)
            totalTime.text = Utils.formatMinutes(qmState.totalTime / 1000)
            play.isSelected = qmState.isPlaying()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
