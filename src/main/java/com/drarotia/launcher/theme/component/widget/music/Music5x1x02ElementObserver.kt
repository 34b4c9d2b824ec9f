/*
 * Feeds a 5x1 music widget element from three kinds of updates. Kind 0 is a playback state and
 * kind 1 is a source package name. Any other kind uses the value only as a signal: it is cast to a
 * map, and the lyric line is then rebuilt from the controller's current updateState. A source
 * change resets the track id, cover and info, and shows a no-lyrics placeholder.
 */
package com.drarotia.launcher.theme.component.widget.music

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.theme.component.R

class Music5x1x02ElementObserver(
    private val element: Music5x1x02Element,
    private val kind: Int
) : Observer<Any?>
{
    override fun onChanged(value: Any?)
    {
        when (kind)
        {
            0 -> element.onFlushMusicState(value as QQMusicUpdateState)
            1 -> onFlushMusicSource(value as String)
            else ->
            {
                value as Map<*, *>
                element.onFlushLyric(QQMusicCarController.instance.updateState.value)
            }
        }
    }

    private fun onFlushMusicSource(source: String)
    {
        val binding = element.binding
        // A repeated post of the same source returns here, so the reset below runs only when the
        // source really changes.
        if (element.currentSource == source) return
        element.currentSource = source
        val drawable: Drawable? = if (source.isPackageInstalled())
        {
            if (source == "com.android.bluetooth") element.resources.getDrawable(R.drawable.svg_icon_music_bluetooth)
            else AppUtils.getAppIcon(source)
        }
        else
        {
            // Any uninstalled source falls back to this icon, and the music manager's source is
            // left as it is.
            element.resources.getDrawable(R.drawable.icon_music_qq)
        }
        val lyricsView = binding.tvLyrics
        binding.ivFlag.load(drawable, 5)
        element.currentMusicId = ""
        element.currentCover = null
        element.resetMusicInfo()
        lyricsView.setText(R.string.music_5x2_no_lyrics)
        // The text uses fontColor02 when it is set and parses; otherwise it uses 66FFFFFF, which
        // is white at alpha 0x66, about 40 percent.
        lyricsView.setTextColor(
            element.sourceBean?.fontColor02?.parseColorOrNull() ?: Color.parseColor("#66FFFFFF")
        )
    }
}
