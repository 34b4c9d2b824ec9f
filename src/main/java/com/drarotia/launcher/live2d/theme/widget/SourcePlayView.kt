/*
 * Hosts a music panel and a radio panel from one layout and switches between them by source; the
 * lyric listener given to this view goes straight to the music panel and is dropped on detach.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.databinding.ViewLive2dSourcePlayBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView

class SourcePlayView(
    context: Context,
    attrs: AttributeSet?
) : BaseLifecycleView(context, attrs) {

    companion object SourceType

    val binding = ViewLive2dSourcePlayBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    override fun init() {

    }

    /**
     * Clearing the listener here means the music panel no longer holds or calls it once this view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.musicPlayView.setOnLyricListener(null)
    }

    /**
     * Any source other than 0 or 1 leaves both panels as they were.
     */
    fun showSource(source: Int) {
        // 0：音乐，1：电台
        when (source) {
            0 -> {
                show(binding.musicPlayView)
                hide(binding.radioPlayView)
            }
            1 -> {
                hide(binding.musicPlayView)
                show(binding.radioPlayView)
            }
        }
    }

    fun setMusicLyric(listener: Live2dMusicPlayView.OnLyricListener) {
        binding.musicPlayView.setOnLyricListener(listener)
    }

}
