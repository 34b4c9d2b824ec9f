/*
 * Parses the stored current config JSON into a Live2dDetail protobuf and navigates to the pay
 * route with it in a Bundle. Missing JSON skips everything. Any exception thrown inside the try
 * ends the action without navigating.
 */
package com.drarotia.launcher.live2d.theme

import android.os.Bundle
import com.google.protobuf.util.JsonFormat
import com.sf.base.Live2D
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.router.navigation

internal class Live2dPayAction(private val fragment: Live2dThemeFragment) : () -> Unit {
    override fun invoke() {
        Live2dWidgetFetcherModel.getCurrentConfigJson()?.let {
            try {
                val detail = Live2D.Live2dDetail.newBuilder().apply {
                    // merge fills this builder from the JSON text and throws on malformed input.
                    JsonFormat.parser().merge(it, this)
                }.build()
                detail?.let {
                    val data = Bundle().apply {
                        // The key live2d_detail is the name the receiving side must use to read
                        // the message back.
                        putSerializable("live2d_detail", it)
                    }
                    fragment.navigation("drarotia://launcher/live2d/pay", data)
                }
            } catch (e: Exception) {

            }
        }
    }
}
