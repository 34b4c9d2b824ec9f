/*
 * Drives a 5x2 music widget element. Kind 0 is a source package name and kind 1 is a playback
 * state. Any other kind is only a signal to redraw the lyrics from the controller's state value.
 * This numbering differs from the 5x1 observer, so each registration must pass the kind that
 * matches its source.
 */
package com.drarotia.launcher.theme.component.widget.music

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.theme.component.R

class Music5x2x01ElementObserver(
    private val element: Music5x2x01Element,
    private val kind: Int
) : Observer<Any?>
{
    override fun onChanged(value: Any?)
    {
        when (kind)
        {
            0 -> onFlushMusicSource(value as String)
            1 -> element.onFlushMusicState(value as QQMusicUpdateState)
            else ->
            {
                value as Map<*, *>
                element.onFlushLyric(QQMusicCarController.instance.state.value)
            }
        }
    }

    private fun onFlushMusicSource(source: String)
    {
        // Installed bluetooth gets the bundled bluetooth icon, and any other installed package
        // gets its app icon. Every uninstalled package gets the fallback icon, and only the two
        // listed packages also switch the manager's source.
        val drawable: Drawable? = if (source.isPackageInstalled())
        {
            if (source == "com.android.bluetooth") element.resources.getDrawable(R.drawable.svg_icon_music_bluetooth)
            else AppUtils.getAppIcon(source)
        }
        else if (source != "com.tencent.qqmusiccar" && source != "com.buding.radio")
        {
            element.resources.getDrawable(R.drawable.icon_music_qq)
        }
        else
        {
            // QQ Music and the radio source fall back to QQ Music when not installed
            MusicManager.instance.setSource("com.tencent.qqmusiccar")
            element.resources.getDrawable(R.drawable.icon_music_qq)
        }
        element.binding.ivFlag.load(drawable, 8)
        // The cached id and cover are cleared before the info update, so no value from the old
        // source survives it.
        element.currentMusicId = ""
        element.currentCover = null
        element.updateMusicInfo(null)
    }
}
