/*
 * Parses the widget's config JSON into a Live2dDetail protobuf and, if parsing succeeds, opens the
 * pay route with that detail in a Bundle.
 */
package com.drarotia.launcher.live2d.theme2

import android.os.Bundle
import com.google.protobuf.util.JsonFormat
import com.sf.base.Live2D
import com.drarotia.launcher.oneplusx.live2d.Live2dWidget
import com.drarotia.launcher.router.navigation

internal class ConfigJsonDetailCallback(
    private val live2dWidget: Live2dWidget,
    private val fragment: Live2dTheme2Fragment
) : Function1<String?, Unit> {

    override fun invoke(result: String?) {
        try {
            val detail = Live2D.Live2dDetail.newBuilder().apply {
                // merge fills the builder in place. Malformed JSON throws, and the catch below
                // swallows it, so nothing is navigated.
                JsonFormat.parser().merge(live2dWidget.configJson, this)
            }.build()
            detail?.let { bean ->
                val bundle = Bundle().apply {
                    putSerializable("live2d_detail", bean)
                }
                fragment.navigation("drarotia://launcher/live2d/pay", bundle)
            }
        } catch (e: Exception) {
            // Invalid config json: no navigation
        }
    }
}
