/*
 * Second music widget layout. It renders the title, the first artist and the play state the same
 * way the style-1 element does. It also wires its next, previous, play, platform and float-toggle
 * buttons to the shared listeners in MusicPluginElement. The float-toggle icon's tint follows the
 * stored plugin choice and is refreshed on attach and on each EventUpdatePluginShowState, which
 * the toggle listener posts after every flip.
 */
package com.drarotia.launcher.main.home.carplay.music

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.databinding.LayoutCarPlayPluginStyle2MusicBinding
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import org.greenrobot.eventbus.Subscribe

class MusicStyle2PluginElement(context: Context) : MusicPluginElement(context) {

    val binding: LayoutCarPlayPluginStyle2MusicBinding

    init {
        currentPackageName = ""
        // The binding must exist before the listener calls below, because they receive its views.
        binding = LayoutCarPlayPluginStyle2MusicBinding.inflate(LayoutInflater.from(context), this, true)
        MusicPluginElement.ClickListener.next(binding.next)
        MusicPluginElement.ClickListener.prev(binding.prev)
        MusicPluginElement.ClickListener.play(binding.play)
        MusicPluginElement.ClickListener.musicPlatform(binding.musicPlatform)
        // The word icon serves as the float toggle. A click flips key_select_plugin_SHOW and posts
        // the event that updatePluginShowState handles.
        MusicPluginElement.ClickListener.switchFloat(binding.word)
    }

    override fun isMusicPlugin(): Boolean = true

    override fun getPlatformIcon(): ImageView {
        return binding.musicPlatform
    }

    override fun renderState(state: QQMusicUpdateState?) {
        val state = state ?: QQMusicUpdateState()

        // A missing or empty first singer gives null text, not an empty string.
        val authorStr = state.artist.getOrNull(0)?.singer
        binding.author.text =
            if (authorStr != null && authorStr.isNotEmpty()) authorStr else null

        val isPlaying = state.isPlaying()
        // The play listener reads this back: when selected it sends action 1, and otherwise it
        // sends action 0.
        binding.play.isSelected = isPlaying

        binding.title.text = state.title
    }

    fun updateFloatIconState() {
        val lastShowPlugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
        // ImageViewCompat applies the tint through the compat path, so this also works on API
        // levels where ImageView.setImageTintList is unavailable.
        ImageViewCompat.setImageTintList(
            binding.word,
            ColorStateList.valueOf(
                if (lastShowPlugin == "plugin_music")
                    resolveColor(Colors.colorTitle01, binding.word)
                else
                    resolveColor(Colors.colorUtColor01, binding.word)
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The tint is read again from storage on each attach, so it reflects any toggle made while
        // the view was detached.
        updateFloatIconState()
    }

    @Subscribe
    fun updatePluginShowState(@Suppress("UNUSED_PARAMETER") event: EventUpdatePluginShowState) {
        updateFloatIconState()
    }
}
