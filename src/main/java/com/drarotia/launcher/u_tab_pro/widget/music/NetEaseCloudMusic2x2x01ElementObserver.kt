/*
 * Updates a NetEaseCloudMusic2x2x01Element from nullable observed values, with the constructor's
 * type picking their meaning. Type 0 reads a Boolean. When it is false, the title and description
 * go back to placeholder strings, progressJob is cancelled and the play icon is reloaded. Other
 * types set the title from a String.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.content.Context
import androidx.lifecycle.Observer
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load

class NetEaseCloudMusic2x2x01ElementObserver(
    val element: NetEaseCloudMusic2x2x01Element,
    val context: Context,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null or true value leaves every view unchanged.
                if (value as Boolean? == false) {
                    with(element) {
                        with(binding) {
                            mtTitle.setTextCheck(this@NetEaseCloudMusic2x2x01ElementObserver.context.getString(R.string.music_recommendation))
                            mtDesc.setTextCheck(this@NetEaseCloudMusic2x2x01ElementObserver.context.getString(R.string.artist_composer_lyricist))
                            progressJob?.cancel()
                            ivPlay.load(
                                url = playIcon,
                                loadBuilder = { error(R.drawable.svg_icon_radio_play) }
                            )
                        }
                    }
                }
            }
            else -> element.binding.mtTitle.setTextCheck((value as String?)?.ifEmpty {
                // Only an empty title is replaced by the recommendation text; a null title reaches
                // setTextCheck as null.
                context.getString(R.string.music_recommendation)
            })
        }
    }
}
