/*
 * Handles clicks on a popup dialog's buttons. Action 0 opens the dialog's notification URL and
 * then dismisses the dialog, and any other action only dismisses it.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.view.View
import com.drarotia.launcher.utils.openUrl

internal class PopupButtonListener(
    private val dialog: PopupMessageDialog,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Action 0 opens the notification link, any other action just closes the dialog
        when (action) {
            0 -> {
                // When the notification or its URL is null, nothing happens and the dialog stays
                // open.
                dialog.notification?.url?.let {
                    dialog.requireActivity().openUrl(it)
                    dialog.dismissAllowingStateLoss()
                }
            }

            else -> dialog.dismissAllowingStateLoss()
        }
    }
}
