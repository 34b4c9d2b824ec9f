/*
 * Reacts to updates for a 4x5 music widget element. The constructor's kind decides how each value
 * is cast: kind 0 reads it as the package name of the music source, and any other kind passes it
 * to the element as a playback state. On a source change it picks a badge icon, drops the stored
 * album URL and bitmap, and reloads the cover from coverUrl.
 */
package com.drarotia.launcher.theme.component.widget.music

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.theme.component.R

class Music4x5x01ElementObserver(
    private val element: Music4x5x01Element,
    private val kind: Int
) : Observer<Any?>
{
    override fun onChanged(value: Any?)
    {
        when (kind)
        {
            0 -> onFlushMusicSource(value as String)
            else -> element.updateMusicInfo(value as QQMusicUpdateState)
        }
    }

    private fun onFlushMusicSource(source: String)
    {
        val binding = element.binding
        val drawable: Drawable? = if (source.isPackageInstalled())
        {
            if (source == "com.android.bluetooth") element.resources.getDrawable(R.drawable.svg_icon_music_bluetooth)
            else AppUtils.getAppIcon(source)
        }
        else if (source != "com.tencent.qqmusiccar" && source != "com.buding.radio")
        {
            // An uninstalled package other than the two fallback names gets no badge, so the
            // drawable stays null.
            null
        }
        else
        {
            // QQ Music and the radio source fall back to QQ Music when not installed
            MusicManager.instance.setSource("com.tencent.qqmusiccar")
            element.resources.getDrawable(R.drawable.icon_music_qq)
        }
        binding.ivFlag.load(drawable, 6)
        // Both album fields are cleared so that nothing from the previous source stays on the
        // element.
        element.albumImgUrl = ""
        element.albumBitmap = null
        binding.ivCover.load(element.coverUrl, 10)
    }
}
