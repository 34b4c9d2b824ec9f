/*
 * Opens the pay route, passing the current config parsed from JSON into a Live2dDetail message
 * under "live2d_detail".
 */
package com.drarotia.launcher.live2d.theme2

import android.os.Bundle

import com.google.protobuf.util.JsonFormat
import com.sf.base.Live2D
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.router.navigation

internal class OpenLive2dPayAction(
    private val fragment: Live2dTheme2Fragment
) : () -> Unit {

    override fun invoke() {
        // Returns at once when there is no current config.
        val configJson = Live2dWidgetFetcherModel.getCurrentConfigJson() ?: return

        try {
            val builder = Live2D.Live2dDetail.newBuilder()
            // merge throws on malformed JSON, and the catch below swallows it, so a bad config
            // simply skips navigation.
            JsonFormat.parser().merge(configJson, builder)
            val detail = builder.build()
            if (detail != null) {
                val bundle = Bundle().apply {
                    putSerializable("live2d_detail", detail)
                }
                fragment.navigation("drarotia://launcher/live2d/pay", bundle)
            }
        } catch (_: Exception) {
            // 解析失败时忽略
        }
    }
}
