/*
 * Binds a music card view to the shared music controller state. init styles the view from the
 * current theme and registers two observers. A source change clears the controller's state. Each
 * new state is then rendered by updateMusicInfo, which sets the cover, texts, progress and the
 * play button's selected flag. Button clicks are throttled and forwarded to ServiceShortcuts
 * operations. The play button reads its own selected flag to decide which operation to send. The
 * float switch toggles a stored preference between "plugin_music" and "plugin_dismiss", which
 * updateFloatIconState reads to tint its icon.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.widget.ImageViewCompat
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.applyContextDimension
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewMusicPlayBinding
import com.drarotia.launcher.live2d.theme.widget.ConsumingTouchListener
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying

/**
 * 播放器视图
 */
class MusicPlayView(context: Context, attrs: AttributeSet?) :
    BaseLifecycleView(context, attrs) {

    companion object {
        const val defaultInt = 0
    }
    /**
     * Holds the last service name seen. The source observer compares against it, so the controller
     * state is reset only when the name actually changes.
     */
    private var musicSource = ""
    private val binding = ViewMusicPlayBinding.inflate(LayoutInflater.from(context), this)

    /**
     * An unset preference reads as "plugin_dismiss", so the icon is tinted transparent until
     * "plugin_music" is stored.
     */
    fun updateFloatIconState() {
        val lastSelectPlugin =
            SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
        binding.switchFloat.apply {
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(
                    if (lastSelectPlugin == "plugin_music") resolveColor(Colors.colorTitle01, this)
                    else resolveColor(Colors.colorTransparent, this)
                )
            )
        }
    }

    private fun updateMusicSource(source: String) {
    }

    private fun updateMusicInfo(musicInfo: QQMusicUpdateState?) {
        // A null state is replaced with a default-constructed one, so the fallback cover and
        // default texts are shown.
        val info = musicInfo ?: QQMusicUpdateState()

        when {
            // Cover priority is: the album URL when non-empty, then the orientation-specific theme
            // cover when it is an existing file, then the built-in empty icon.
            info.albumImgUrl.isNotEmpty() -> {
                binding.cover.load(info.albumImgUrl, 12)
            }

            else -> {
                val skinBean = SkinService.getInstance().themeBean

                if (skinBean is Theme2Bean) {
                    val tmpBackgroundUrl =
                        (if (ScreenUtils.isLandscape()) skinBean.landBean?.pluginMusicCover else skinBean.portBean?.pluginMusicCover)
                    if (FileUtils.isFile(tmpBackgroundUrl)) {
                        binding.cover.load(tmpBackgroundUrl, 12)
                    } else {
                        binding.cover.load(R.drawable.icon_music_empty, 12)
                    }
                } else {
                    binding.cover.load(R.drawable.icon_music_empty, 12)
                }
            }
        }

        with(binding) {
            val musicName = info.title
            // Text is assigned only when it differs, so repeated state updates with the same title
            // or artist do not reassign it.
            if (musicName != title.text) title.text = musicName

            // The first artist's singer, or null when the artist list is empty or the name is
            // empty.
            val musicNick = info.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
            if (musicNick != desc.text) desc.text = musicNick

            progress.max = info.totalTime
            progress.progress = info.curTime

            // Times are in milliseconds and cut to whole seconds by integer division. For example,
            // 125999 becomes 125 before formatting.
            currentTime.text = Utils.formatMinutes(info.curTime / 1000)
            totalTime.text = Utils.formatMinutes(info.totalTime / 1000)

            // The play click handler reads this flag to choose between its two operations.
            play.isSelected = info.isPlaying()
        }
    }

    override fun init() {
        applyContextDimension(App.getInstance(), 12)

        with(binding) {
            title.isSelected = true
            desc.isSelected = true
            progress.setOnTouchListener(ConsumingTouchListener(9))
        }

        musicSource = BridgeUtils.getMusicServiceName(MusicManager)
        // Renders the default state before any observer fires, so the card is never left blank.
        updateMusicInfo(null)

        val skinBean = SkinService.getInstance().themeBean

        if (skinBean is Theme2Bean) {
            // Color.parseColor throws on a malformed color string. runCatching stops that, and
            // typefaces set before the failure remain applied.
            runCatching {
                val fontTypeface =
                    if (ScreenUtils.isLandscape()) skinBean.landBean?.fontTypeface else skinBean.portBean?.fontTypeface

                binding.title.typeface = fontTypeface
                binding.desc.typeface = fontTypeface
                binding.currentTime.typeface = fontTypeface
                binding.totalTime.typeface = fontTypeface

                val themeColor =
                    if (ScreenUtils.isLandscape()) skinBean.landBean?.themeColor else skinBean.portBean?.themeColor

                if (!themeColor.isNullOrBlank()) {
                    binding.progress.progressTintList =
                        ColorStateList.valueOf(Color.parseColor(themeColor))
                }
            }
        }

        // On a real source change, the controller state is replaced with an empty one, which the
        // state observer below then renders. In every case, the default state is drawn
        // immediately.
        MusicManager.getInstance().source.observe(this) { source ->
            if (musicSource != source) {
                musicSource = source
                QQMusicCarController.getInstance().mutableState.value = QQMusicUpdateState()
            }

            updateMusicSource(source)
            updateMusicInfo(null)
        }

        QQMusicCarController.getInstance().state.observe(this) { data ->
            updateMusicInfo(data)
        }

        binding.pre.setOnClickListener {
            // A click that isThrottled(500) rejects returns without sending anything.
            if (isThrottled(500)) return@setOnClickListener
            androidx.media3.container.ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 2)
        }

        binding.next.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            androidx.media3.container.ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 3)
        }

        binding.play.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // The selected flag mirrors the last rendered playing state. A selected button sends
            // operation 1, otherwise operation 0.
            if (it.isSelected) {
                androidx.media3.container.ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 1)
            } else {
                androidx.media3.container.ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 0)
            }
        }

        binding.cover.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            QQMusicCarController.getInstance().openAppPage(context)
        }

        // Flips the stored choice between "plugin_music" and "plugin_dismiss". The new value is
        // written and posted through ServiceShortcuts. The icon tint is not refreshed here.
        binding.switchFloat.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            val lastSelectPlugin =
                SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")

            val selectPlugin =
                if (lastSelectPlugin == "plugin_music") "plugin_dismiss" else "plugin_music"

            androidx.media3.container.ServiceShortcuts.postPluginShowEvent(
                androidx.media3.container.ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", selectPlugin)
            )
        }

        // Sets the initial tint from the stored preference once the listeners are in place.
        updateFloatIconState()
    }
}
