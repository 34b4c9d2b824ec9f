package com.drarotia.launcher.main.radio.widgets

import android.widget.PopupWindow

/**
 * Adapts PopupWindow dismissal to a plain lambda, called once per dismiss.
 */
class DismissCallbackAdapter(
    val dismissAction: () -> Unit,
    val mode: Int
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // Every mode forwards the dismissal to the same callback.
        when (mode) {
            0 -> dismissAction()
            1 -> dismissAction()
            else -> dismissAction()
        }
    }
}
