/*
 * Runs a once-per-second trial countdown for a Live2D widget in a coroutine. Each tick writes the
 * formatted remaining time into the web view and persists the decremented value. A start value of
 * zero or less only clears the display and marks Live2D inactive. remainTime lives on the fragment
 * so releaseRemainTime can save it.
 */
package com.drarotia.launcher.live2d.theme

import com.drarotia.launcher.live2d.theme.widget.ThemeTryCountDownView
import com.drarotia.launcher.live2d.tools.formatDuration
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.oneplusx.live2d.Live2dWidget
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import kotlinx.coroutines.delay

suspend fun Live2dThemeFragment.tryUseCountDown(
    live2dWidget: Live2dWidget
) {
    remainTime = live2dWidget.remainTime.toLong()
    if (remainTime > 0) {
        while (true) {
            // Expiry is seen one tick after 0 is shown: starting from 2, the loop displays 2, 1
            // and 0, and stops at -1.
            if (remainTime < 0) {
                ThemeTryCountDownView.live2dActive = false
                binding.webView.evaluateJavascript(
                    "window.JSBridge.setCountDown('${""}')", null
                )
                Live2dWidgetFetcherModel.removeLive2dWidget()
                // The dialog gets this fragment and the expired widget to build its content.
                CommonDialog.configureAndShow(
                    CommonDialog(requireContext()), TryUseLive2dDialogConfigurator(live2dWidget, this)
                )
                break
            } else {
                ThemeTryCountDownView.live2dActive = true
                val text =
                    formatDuration(requireContext(), remainTime)
                binding.webView.evaluateJavascript(
                    "window.JSBridge.setCountDown('${text}')", null
                )
                // delay suspends the loop, so cancelling the calling coroutine ends the countdown
                // here before the decrement.
                delay(1000L)
                remainTime--
                Live2dWidgetFetcherModel.updateRemainTime(remainTime)
            }
        }
    } else {
        ThemeTryCountDownView.live2dActive = false
        binding.webView.evaluateJavascript(
            "window.JSBridge.setCountDown('${""}')", null
        )
    }
}
