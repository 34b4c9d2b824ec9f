/*
 * Hosts a music play view and a radio play view from one inflated binding and switches between
 * them by source type. updateSource first records the source and syncs the music view's lyric
 * state, then, only while showPlayViews is true, shows the child that matches the source.
 * setMusicLyric attaches the lyric listener that updateSource notifies, and detaching clears it.
 */
package com.drarotia.launcher.live2d.theme2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.databinding.ViewLive2dTheme2SourcePlayBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView

class Live2dTheme2SourcePlayView(
    context: Context,
    attrs: AttributeSet?
) : BaseLifecycleView(context, attrs) {

    val binding: ViewLive2dTheme2SourcePlayBinding =
        ViewLive2dTheme2SourcePlayBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Gates visibility switching: while false, updateSource still syncs lyric state but leaves
     * both children's visibility as it was.
     */
    var showPlayViews = false

    var currentSource: Int = 0

    fun updateSource(source: Int) {
        this.currentSource = source
        val musicPlayView = binding.musicPlayView
        val radioPlayView = binding.radioPlayView
        when (source) {
            SOURCE_PLAY_MUSIC -> {
                // The lyric state is read from SPUtils under this key and defaults to false. For
                // example, source 0 with true stored selects ivLyric and reports true to the
                // listener.
                val isLyricShow = SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE", false)
                musicPlayView.binding.ivLyric.isSelected = isLyricShow
                musicPlayView.lyricListener?.onLyricStateChanged(isLyricShow)
            }

            else -> {
                // Any other source, such as radio (1), reports lyrics as hidden but leaves
                // ivLyric's selected state untouched.
                musicPlayView.lyricListener?.onLyricStateChanged(false)
            }
        }
        // Only the view matching the current source is visible
        if (showPlayViews) {
            // Values other than 0 and 1 fall through both branches and change no visibility.
            when (source) {
                SOURCE_PLAY_MUSIC -> {
                    musicPlayView.visible()
                    radioPlayView.gone()
                }

                SOURCE_PLAY_RADIO -> {
                    musicPlayView.gone()
                    radioPlayView.visible()
                }
            }
        }
    }

    fun setMusicLyric(listener: Live2dTheme2MusicPlayView.OnLyricListener) {
        binding.musicPlayView.setOnLyricListener(listener)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the listener set by setMusicLyric so the music view stops calling it once this
        // view is off the window.
        binding.musicPlayView.setOnLyricListener(null)
    }

    override fun init() {

    }

    companion object SourceType {
        const val SOURCE_PLAY_MUSIC = 0
        const val SOURCE_PLAY_RADIO = 1
    }
}
