/*
 * Runs a widget's trial countdown in the fragment's lifecycle scope, pushing the formatted time to
 * the web view bridge and saving it to the fetcher model each second. A widget with no time left
 * only clears the countdown; when time runs out the countdown is cleared, removeLive2dWidget is
 * called and a purchase dialog opens.
 */
package com.drarotia.launcher.live2d.theme2

import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.R
import com.drarotia.launcher.live2d.theme.widget.ThemeTryCountDownView
import com.drarotia.launcher.live2d.tools.formatDuration
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.oneplusx.live2d.Live2dWidget
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun Live2dTheme2Fragment.launchTryUseCountDown(live2dWidget: Live2dWidget) =
    lifecycleScope.launch {
        remainTime = live2dWidget.remainTime.toLong()

        if (remainTime <= 0) {
            // 非试用状态，隐藏倒计时
            ThemeTryCountDownView.live2dActive = false
            binding.webView.evaluateJavascript("window.JSBridge.setCountDown('')", null)
            return@launch
        }

        // 试用状态中，启动倒计时
        while (remainTime >= 0) {
            ThemeTryCountDownView.live2dActive = true
            val displayTime = formatDuration(requireContext(), remainTime)
            binding.webView.evaluateJavascript("window.JSBridge.setCountDown('$displayTime')", null)
            delay(1000)
            remainTime -= 1

            Live2dWidgetFetcherModel.updateRemainTime(remainTime)
        }

        // 试用结束，恢复为非试用状态，移除 countdown 元素
        ThemeTryCountDownView.live2dActive = false
        binding.webView.evaluateJavascript("window.JSBridge.setCountDown('')", null)

        Live2dWidgetFetcherModel.removeLive2dWidget()

        CommonDialog.show(CommonDialog(requireContext())) {
            title = getString(R.string.character_trial_ended)
            content = getString(R.string.continue_use_require_purchase)
            confirmText = getString(R.string.buy_now)
            cancelText = getString(R.string.cancel)
            // Confirm hands the expired widget and this fragment to ConfigJsonDetailCallback.
            confirmCallback = ConfigJsonDetailCallback(
                live2dWidget = live2dWidget,
                fragment = this@launchTryUseCountDown
            )
            cancelCallback = EmptyCallback
        }
    }
