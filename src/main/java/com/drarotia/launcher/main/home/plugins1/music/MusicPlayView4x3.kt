/*
 * Shows a 4x3 music card that mirrors shared playback state and sends playback commands. init
 * wires everything once: it enlarges the button hit areas, applies the current Theme2Bean font and
 * progress tint, then observes MusicManager's source and QQMusicCarController's state. Both
 * observers feed bindState, which redraws cover, texts, progress and play state. When the source
 * changes, the controller's mutable state is replaced with an empty QQMusicUpdateState. The word
 * icon toggles a stored preference between plugin_music and plugin_dismiss and tints itself from
 * that same preference.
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
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewMusicPlay4x3Binding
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
 * 音乐 4x3
 */
class MusicPlayView4x3(
    context: Context,
    attrs: AttributeSet?,
) : BaseLifecycleView(context, attrs) {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Inflating with this as the parent attaches the layout to this view at construction, so every
     * binding field is usable in init.
     */
    private val binding = ViewMusicPlay4x3Binding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the last source name seen. init fills it before observing, so the first emission
     * resets state only if the source differs from that name.
     */
    private var musicSource = ""

    private fun updateMusicSource(source: String) {
    }

    /**
     * Uses the title color when the stored value is plugin_music and the dark color otherwise. A
     * missing key reads as plugin_dismiss, so it gets the dark tint.
     */
    private fun updateFloatIconState() {
        binding.word.apply {
            if (SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
                == "plugin_music"
            ) {
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(resolveColor(Colors.colorTitle01, this)))
            } else {
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(resolveColor(Colors.colorDark01, this)))
            }
        }
    }

    /**
     * A null state is treated as an empty QQMusicUpdateState. The cover is the track's album URL
     * when it is non-empty. Otherwise it is the theme cover path for the current orientation, if
     * the theme is a Theme2Bean and that path is an existing file. In all other cases it is the
     * empty-music drawable.
     */
    fun bindState(state: QQMusicUpdateState?) {
        val cur = state ?: QQMusicUpdateState()
        if (cur.albumImgUrl.isEmpty()) {
            val theme = SkinService.instance.themeBean
            if (theme is Theme2Bean) {
                val cover = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMusicCover
                } else {
                    theme.portBean?.pluginMusicCover
                }
                if (FileUtils.isFile(cover)) {
                    binding.albumCover.load(cover, 12)
                } else {
                    binding.albumCover.load(R.drawable.icon_music_empty, 12)
                }
            } else {
                binding.albumCover.load(R.drawable.icon_music_empty, 12)
            }
        } else {
            binding.albumCover.load(cur.albumImgUrl, 12)
        }
        // Text is assigned only when it differs, so repeated updates for the same track leave
        // these views untouched.
        if (cur.title != binding.title.text) {
            binding.title.text = cur.title
        }
        // Takes the first artist's singer. No artists, or an empty singer, gives null, which
        // clears the author text.
        val author = cur.artist.getOrNull(0)?.singer?.ifEmpty { null }
        if (author != binding.author.text) {
            binding.author.text = author
        }
        // Setting max before progress matters because ProgressBar clamps progress to max. With an
        // old max of 100 and a new state of 120000 out of 240000, setting progress first would
        // clamp it to 100.
        binding.progress.apply {
            max = cur.totalTime
            progress = cur.curTime
        }
        // Integer division drops the remainder before formatting, so 125999 becomes 125.
        binding.currentTime.text = Utils.formatMinutes(cur.curTime / 1000)
        binding.totalTime.text = Utils.formatMinutes(cur.totalTime / 1000)
        // The play click handler reads this selection to choose which operation code to send.
        binding.play.isSelected = cur.isPlaying()
    }

    override fun init() {
        val margin = ServiceShortcuts.dpToPx(App.Companion, 12)
        ClickUtils.expandClickArea(binding.prev, margin)
        ClickUtils.expandClickArea(binding.play, margin)
        ClickUtils.expandClickArea(binding.next, margin)

        binding.title.isSelected = true
        binding.author.isSelected = true

        binding.progress.setOnTouchListener(ConsumingTouchListener(10))

        musicSource = BridgeUtils.getMusicServiceName(MusicManager.Companion)
        // Shows the empty placeholder until the controller's state observer delivers real data.
        bindState(null)

        // 设置主题
        (SkinService.instance.themeBean as? Theme2Bean)?.let { themeBean ->
            runCatching {
                val typeface = if (ScreenUtils.isLandscape()) {
                    themeBean.landBean?.fontTypeface
                } else {
                    themeBean.portBean?.fontTypeface
                }
                binding.title.typeface = typeface
                binding.author.typeface = typeface
                binding.currentTime.typeface = typeface
                binding.totalTime.typeface = typeface

                val color = if (ScreenUtils.isLandscape()) {
                    themeBean.landBean?.themeColor
                } else {
                    themeBean.portBean?.themeColor
                }
                // Color.parseColor throws on a malformed string. The surrounding runCatching
                // absorbs that, so the tint stays at its default while the typefaces set above
                // remain applied.
                if (!color.isNullOrBlank()) {
                    binding.progress.progressTintList = ColorStateList.valueOf(Color.parseColor(color))
                }

            }
        }

        MusicManager.instance.source.observe(this) {
            if (musicSource != it) {
                musicSource = it
                QQMusicCarController.instance.mutableState.value = QQMusicUpdateState()
            }
            updateMusicSource(it)
            bindState(null)
        }

        QQMusicCarController.instance.state.observe(this) {
            bindState(it)
        }

        binding.prev.setOnClickListener {
            // Each button returns early while isThrottled(500L) reports a recent click.
            if (isThrottled(500L)) return@setOnClickListener
            ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 2)
        }
        binding.next.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 3)
        }
        binding.play.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Selected means bindState saw a playing state, so code 1 is sent then, and code 0
            // otherwise.
            if (it.isSelected) {
                ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 1)
            } else {
                ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 0)
            }
        }
        binding.albumCover.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.instance.openAppPage(context)
        }
        binding.word.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // 切换悬浮插件的显示状态
            ServiceShortcuts.postPluginShowEvent(
                ServiceShortcuts.putPreferenceAndGetBus(
                    "key_select_plugin_SHOW",
                    if (SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss") != "plugin_music") "plugin_music" else "plugin_dismiss"
                )
            )
            // Rereads the preference so the icon tint matches the value just toggled.
            updateFloatIconState()
        }

        updateFloatIconState()

        // Giving the root a click listener makes it clickable, so taps on empty card areas are
        // consumed here.
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
        }

    }

}
