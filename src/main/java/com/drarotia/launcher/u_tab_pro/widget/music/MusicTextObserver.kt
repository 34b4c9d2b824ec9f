/*
 * Updates the music element's binding views from LiveData values, with kind picking the path. Kind
 * 0 reacts to a Boolean and resets the widget to its defaults: recommendation cover and texts, a
 * cancelled progressJob and zero progress. Any other kind sets a text from a String.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.content.Context
import androidx.lifecycle.Observer
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load

class MusicTextObserver<T>(
    val element: NetEaseCloudMusic3x4x02Element,
    val context: Context,
    val kind: Int
) : Observer<T> {
    override fun onChanged(o: T) {
        when (kind) {
            0 -> {
                // Only an exact false triggers the reset; null and true leave the views as they
                // are.
                if (o as Boolean? == false) {
                    with(element.binding) {
                        d.load(element.elementSourceBean?.cover) {
                            placeholder(R.drawable.bg_music_recommended).error(R.drawable.bg_music_recommended)
                        }
                        l.setTextCheck(context.getString(R.string.music_recommendation))
                        k.setTextCheck(context.getString(R.string.artist_composer_lyricist))
                        element.progressJob?.cancel()
                        this.o.max = 100
                        this.o.progress = 0
                        g.load(element.playUrl) { this }
                    }
                }
            }
            else -> {
                // Only an empty string falls back to the recommendation text; null is passed
                // through to setTextCheck.
                element.binding.l.setTextCheck((o as String?)?.ifEmpty {
                    context.getString(R.string.music_recommendation)
                })
            }
        }
    }
}
