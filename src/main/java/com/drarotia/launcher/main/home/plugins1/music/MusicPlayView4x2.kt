/*
 * Home-screen music widget that shows the current track's cover, title and play state, with play,
 * next, cover and floating-plugin toggle controls. init sets everything up: it widens the touch
 * targets, records the current music source, draws the empty state, applies the theme font, and
 * then observes both the music source and the controller state. Both observers end in updateState.
 * A change of source clears the controller's state, so the previous source's track does not stay
 * on screen. The floating toggle flips a shared preference key, and updateFloatIconState tints its
 * icon from that same key.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.widget.ImageViewCompat
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.themeColor
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewMusicPlay4x2Binding
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying

class MusicPlayView4x2(
    context: Context, attrs: AttributeSet?
) : BaseLifecycleView(context, attrs) {
    private val binding = ViewMusicPlay4x2Binding.inflate(LayoutInflater.from(context), this)
    /**
     * Last source name seen. The source observer compares against it, so the controller state is
     * reset only on a real change and not on every re-emission.
     */
    private var musicSource: String = ""

    private fun updateMusicSource(source: String) {
    }

    fun updateFloatIconState() {
        binding.switchFloat.apply {
            // Reads the same key that the switchFloat click flips. A missing key defaults to
            // "plugin_dismiss", which gives the title colour; only "plugin_music" gives the
            // transparent tint.
            val color = if (SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss") == "plugin_music") {
                context.themeColor(Colors.colorTransparent)
            } else {
                context.themeColor(Colors.colorTitle01)
            }
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
        }
    }

    fun updateState(state: QQMusicUpdateState?) {
        // A null state becomes a default QQMusicUpdateState, so callers pass null to render the
        // empty widget.
        val s = state ?: QQMusicUpdateState()
        // With no album URL, the theme's cover for the current orientation is used if it is an
        // existing file; otherwise the built-in empty icon is used. Every load call passes 12.
        if (s.albumImgUrl.isEmpty()) {
            val themeBean = SkinService.instance.themeBean
            var oldDefaultCover: String? = null
            if (themeBean is Theme2Bean) {
                if (ScreenUtils.isLandscape()) {
                    oldDefaultCover = themeBean.landBean?.pluginMusicCover
                } else {
                    oldDefaultCover = themeBean.portBean?.pluginMusicCover
                }
            }
            if (FileUtils.isFile(oldDefaultCover)) {
                binding.cover.load(oldDefaultCover, 12)
            } else {
                binding.cover.load(R.drawable.icon_music_empty, 12)
            }
        } else {
            binding.cover.load(s.albumImgUrl, 12)
        }
        // Assigning only on change leaves the TextView untouched when the same title is emitted
        // again.
        if (s.title != binding.title.text) {
            binding.title.text = s.title
        }
        s.artist.getOrNull(0)?.singer
        // The click handler on play reads this selected flag back to decide which operation to
        // send.
        binding.play.isSelected = s.isPlaying()
    }

    override fun init() {
        // 12 dp converted to pixels extends the touch area of play and next beyond their drawn
        // bounds.
        val expandSize = ServiceShortcuts.dpToPx(App.context, 12)
        ClickUtils.expandClickArea(binding.play, expandSize)
        ClickUtils.expandClickArea(binding.next, expandSize)
        binding.title.isSelected = true
        musicSource = BridgeUtils.getMusicServiceName(MusicManager)
        updateState(null)

        val themeBean = SkinService.instance.themeBean as? Theme2Bean
        if (themeBean != null) {
            // Any failure while reading theme fonts or colours is swallowed, so bad theme data
            // leaves the default font in place.
            try {
                binding.title.typeface = if (ScreenUtils.isLandscape()) {
                    (themeBean.landBean?.fontTypeface)
                } else {
                    (themeBean.portBean?.fontTypeface)
                }
                val tc = if (ScreenUtils.isLandscape()) {
                    themeBean.landBean?.themeColor
                } else {
                    themeBean.portBean?.themeColor
                }
                if (!tc.isNullOrBlank()) {
                    ColorStateList.valueOf(Color.parseColor(tc))
                }
            } catch (_: Throwable) {
            }
        }
        // Both observers are bound to this view's lifecycle owner.
        MusicManager.instance.source.observe(this) {
            if (musicSource != it) {
                musicSource = it
                // Writing a fresh empty state to the controller also reaches the state observer
                // below and blanks the old track.
                QQMusicCarController.instance.mutableState.value = QQMusicUpdateState()
            }
            updateMusicSource(it)
            updateState(null)
        }
        QQMusicCarController.instance.state.observe(this) {
            updateState(it)
        }
        binding.next.setOnClickListener {
            // Every click handler returns early when isThrottled(500L) is true, which guards
            // against rapid repeated taps.
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            ServiceShortcuts.qqMusicOperation(QQMusicCarController, 3)
        }
        binding.play.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            // updateState sets selected from isPlaying, so code 1 is sent while playing and code 0
            // otherwise.
            if (it.isSelected) {
                ServiceShortcuts.qqMusicOperation(QQMusicCarController, 1)
            } else {
                ServiceShortcuts.qqMusicOperation(QQMusicCarController, 0)
            }
        }
        binding.cover.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            QQMusicCarController.instance.openAppPage(context)
        }
        binding.switchFloat.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            // Flips the key between "plugin_music" and "plugin_dismiss", treating a missing key as
            // dismissed. It then posts the value returned by putPreferenceAndGetBus as a plugin
            // show event.
            ServiceShortcuts.postPluginShowEvent(
                ServiceShortcuts.putPreferenceAndGetBus(
                    "key_select_plugin_SHOW",
                    if (SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss") == "plugin_music") {
                        "plugin_dismiss"
                    } else {
                        "plugin_music"
                    }
                )
            )
        }
        // Sets the toggle's initial tint. After a click, this runs again only if something outside
        // this class calls it.
        updateFloatIconState()
    }
}
