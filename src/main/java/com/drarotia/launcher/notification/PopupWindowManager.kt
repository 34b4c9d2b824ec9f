/*
 * Shows the message layout in a PopupWindow below a view, centered on its middle and 4dp under its
 * bottom edge. Inflating, measuring and showing all run inside runCatching, so a failure is only
 * logged and the listener is not called.
 */
package com.drarotia.launcher.notification

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.plugin_support.R

object PopupWindowManager {

    fun showMessagePopup(view: View, isDarkTheme: Boolean = false, listener: PopupWindowListener) {
        val result = runCatching {
            val context = view.context
            val popupView = View.inflate(
                context,
                if (isDarkTheme) R.layout.popup_window_message_dark else R.layout.popup_window_message_light,
                null
            )
            // Measuring before showing gives the popup's natural width, which the x position below
            // needs to center it on the view.
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            val width = LayoutParams.WRAP_CONTENT
            val height = LayoutParams.WRAP_CONTENT
            val focusable = true
            val popupWindow = PopupWindow(popupView, width, height, focusable)

            val location = IntArray(2)
            view.getLocationOnScreen(location)

            LogUtils.d("showMessagePopup: ${location[0]} ${location[1]}")

            popupWindow.showAtLocation(
                view,
                Gravity.NO_GRAVITY,
                location[0] + view.width / 2 - popupView.measuredWidth / 2,
                location[1] + view.measuredHeight + ConvertUtils.dp2px(4f)
            )

            // This is reached only if showAtLocation did not throw.
            listener.onShown()
        }
        result.onFailure {
            LogUtils.d("showMessagePopup Error: $it")
        }
    }

    interface PopupWindowListener {
        fun onShown()
    }

}
