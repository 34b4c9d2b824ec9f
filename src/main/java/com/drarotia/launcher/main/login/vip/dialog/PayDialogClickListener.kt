/*
 * Acts on a PayDialog click by its clickType: CLICK_ACTION_ID (0) does nothing, and any other
 * value dismisses the dialog.
 */
package com.drarotia.launcher.main.login.vip.dialog

import android.view.View

class PayDialogClickListener(
    private val dialog: PayDialog,
    private val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            PayDialog.CLICK_ACTION_ID -> {
                // The confirm button has no action
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

}
