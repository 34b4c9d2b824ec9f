package com.drarotia.launcher.u_tab_pro.widget.music

import android.content.Context
import androidx.lifecycle.Observer
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load

class MusicTextObserver(
    val element: NetEaseCloudMusic3x4x02Element,
    val context: Context,
    val kind: Int
) : Observer<Any> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // Only an explicit false resets the card. Null or true leave it unchanged.
                if (o as Boolean? == false) {
                    with(element.binding) {
                        ivCover.load(element.elementSourceBean?.cover) {
                            placeholder(R.drawable.bg_music_recommended).error(R.drawable.bg_music_recommended)
                        }
                        tvTitle.setTextCheck(context.getString(R.string.music_recommendation))
                        tvArtist.setTextCheck(context.getString(R.string.artist_composer_lyricist))
                        // Stops progress updates before zeroing the bar, so a running job cannot
                        // overwrite the reset value.
                        element.progressJob?.cancel()
                        progressBar.max = 100
                        progressBar.progress = 0
                        ivPlay.load(element.playUrl) { this }
                    }
                }
            }
            else -> {
                // Only an empty string falls back to the recommendation text. Null is passed
                // through as null.
                element.binding.tvTitle.setTextCheck((o as String?)?.ifEmpty {
                    context.getString(R.string.music_recommendation)
                })
            }
        }
    }
}
