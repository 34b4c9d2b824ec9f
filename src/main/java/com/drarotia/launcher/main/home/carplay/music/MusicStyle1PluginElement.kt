/*
 * Compact music widget. It inflates the style-1 layout into itself and shows the title, the first
 * artist and the play state from the controller through renderState. It tints the float-toggle
 * icon from the stored plugin choice on attach and whenever an EventUpdatePluginShowState arrives.
 */
package com.drarotia.launcher.main.home.carplay.music

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.databinding.LayoutCarPlayPluginStyle1MusicBinding
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import org.greenrobot.eventbus.Subscribe

class MusicStyle1PluginElement(context: Context) : MusicPluginElement(context) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * element.
     */
    private val binding = LayoutCarPlayPluginStyle1MusicBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateFloatIconState()
    }

    override fun isMusicPlugin(): Boolean = true

    override fun getPlatformIcon(): ImageView {
        return binding.musicPlatform
    }

    override fun renderState(state: QQMusicUpdateState?) {
        val state = state ?: QQMusicUpdateState()

        // Only the first artist's singer is shown. An empty artist list or an empty name gives
        // null text; for example, artist = [] leaves author empty.
        val authorStr = state.artist.getOrNull(0)?.singer
        binding.author.text =
            if (authorStr != null && authorStr.isNotEmpty()) authorStr else null
        // Selection sets the play button's look, and the shared play listener reads it to choose
        // an action.
        binding.play.isSelected = state.isPlaying()

        binding.title.text = state.title
    }

    private fun updateFloatIconState() {
        // A missing key reads as plugin_dismiss, so the icon is tinted colorUtColor01 until the
        // stored value is plugin_music.
        val lastShowPlugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
        binding.word.imageTintList =
            ColorStateList.valueOf(
                if (lastShowPlugin == "plugin_music")
                    resolveColor(Colors.colorTitle01, binding.word)
                else
                    resolveColor(Colors.colorUtColor01, binding.word)
            )
    }

    @Subscribe
    fun updatePluginShowState(@Suppress("UNUSED_PARAMETER") event: EventUpdatePluginShowState) {
        updateFloatIconState()
    }
}
