/*
 * Fills in the CommonDialog shown when a Live2D try-use ends: fixed texts, a confirm action that
 * opens the pay route for this widget, and an empty cancel action.
 */
package com.drarotia.launcher.live2d.theme

import android.os.Bundle
import com.google.protobuf.util.JsonFormat
import com.sf.base.Live2D
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.oneplusx.live2d.Live2dWidget
import com.drarotia.launcher.router.navigation

class TryUseLive2dDialogConfigurator(
    private val live2dWidget: Live2dWidget,
    private val fragment: Live2dThemeFragment,
) :
    (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.run {
            title = "人物试用结束"
            content = "继续使用请先购买"
            confirmText = "立即购买"
            cancelText = "取消"

            confirmCallback = {
                try {
                    // The widget's configJson is merged into a Live2dDetail builder by the
                    // protobuf JSON parser and the built message is passed as a Serializable
                    // bundle extra; any exception is caught and ignored, so invalid JSON leads to
                    // no navigation.
                    Live2D.Live2dDetail.newBuilder()
                        .also {
                            val config = live2dWidget.configJson
                            JsonFormat.parser().merge(config, it)
                        }
                        .build()
                    ?.let { detail ->
                        val bundle = Bundle().apply {
                            putSerializable("live2d_detail", detail)
                        }
                        fragment.navigation("drarotia://launcher/live2d/pay", bundle)
                    }
                } catch (e: Exception) {
                }
            }
            cancelCallback = {
            }
        }
    }
}
