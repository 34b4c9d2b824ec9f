/*
 * Handles taps on the Live2D theme view and does nothing while isThrottled(500) reports true. In
 * edit mode the tap tells the web page through the JS bridge to enter edit mode. Otherwise it asks
 * the fragment to examine the web view.
 */
package com.drarotia.launcher.live2d.theme

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentLive2dThemeBinding

internal class Live2dThemeFragmentClickListener(
    private val fragment: Live2dThemeFragment,
    private val binding: LayoutFragmentLive2dThemeBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isThrottled(500)) {
            if (fragment.editMode) {
                binding.webView.evaluateJavascript("window.JSBridge.setEditMode(\"1\");", null)
            } else {
                fragment.examineWebView()
            }
        }
    }
}
