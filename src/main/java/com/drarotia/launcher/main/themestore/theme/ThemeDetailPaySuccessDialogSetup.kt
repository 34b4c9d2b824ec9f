/*
 * Fills a CommonDialog for a successful purchase with an icon, a title and button labels from
 * resources, and wires both buttons to callbacks on the same fragment.
 */
package com.drarotia.launcher.main.themestore.theme

import androidx.core.content.ContextCompat
import com.drarotia.launcher.R
import com.drarotia.launcher.main.widgets.CommonDialog

internal class ThemeDetailPaySuccessDialogSetup(private val fragment: ThemeDetailFragment):(CommonDialog)->Unit{
    override fun invoke(commonDialog: CommonDialog) {
        // The icon is loaded with the dialog's context, while the texts come from the fragment's
        // strings.
        commonDialog.icon = ContextCompat.getDrawable(commonDialog.getContext(), R.drawable.icon_theme_buy_success)
        commonDialog.title = fragment.getString(R.string.str_buy_success)
        commonDialog.confirmText = fragment.getString(R.string.str_to_apply)
        commonDialog.cancelText = fragment.getString(R.string.cancel)
        // Both buttons restore apply mode; only confirm goes on to the trial check.
        commonDialog.confirmCallback = ThemeDetailConfirmCallback(fragment)
        commonDialog.cancelCallback = ThemeDetailCancelCallback(fragment)
    }

}
