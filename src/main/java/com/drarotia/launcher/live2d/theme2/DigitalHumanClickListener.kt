/*
 * Handles taps on the digital-human control and drops taps for which isThrottled(500L) is true.
 * When Live2d is selected, it asks the web page to enter edit mode. Otherwise it shows a loading
 * toast and has the fragment examine its WebView.
 */
package com.drarotia.launcher.live2d.theme2

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentLive2dTheme2Binding

class DigitalHumanClickListener(
    private val fragment: Live2dTheme2Fragment,
    private val binding: LayoutFragmentLive2dTheme2Binding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500L)) return
        if (fragment.isLive2dSelected) {
            // The null callback discards whatever the script returns.
            binding.webView.evaluateJavascript("window.JSBridge.setEditMode(\"1\");", null)
        } else {
            ToastUtils.showShort(fragment.requireContext().getString(R.string.digital_human_loading))
            fragment.examineWebView()
        }
    }
}
