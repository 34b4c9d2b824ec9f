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
                // Only an explicit false resets the widget. Null and true leave it unchanged.
                if (value as Boolean? == false) {
                    with(element) {
                        with(binding) {
                            textTitle.setTextCheck(this@NetEaseCloudMusic2x2x01ElementObserver.context.getString(R.string.music_recommendation))
                            textIntroduction.setTextCheck(this@NetEaseCloudMusic2x2x01ElementObserver.context.getString(R.string.artist_composer_lyricist))
                            // The progress job is cancelled before the idle play icon is shown.
                            mProgressJob?.cancel()
                            ivPlay.load(
                                data = playIcon,
                                glideProgrammedRequest = NetEaseCloudInitCallback
                            )
                        }
                    }
                }
            }
            else -> element.binding.textTitle.setTextCheck((value as String?)?.ifEmpty {
                context.getString(R.string.music_recommendation)
            })
        }
    }
}
