/*
 * Sets up a CommonDialog for a successful purchase with an icon, a title and apply/cancel labels,
 * and wires both buttons to listeners that call back into the same WallpaperDetailFragment.
 */
package com.drarotia.launcher.main.wallpaper

import androidx.core.content.ContextCompat

import com.drarotia.launcher.R
import com.drarotia.launcher.main.widgets.CommonDialog

class PayStatusDialogConfigurer(private val fragment: WallpaperDetailFragment): Function1<CommonDialog, Unit> {

    override fun invoke(it: CommonDialog) {
        // The icon comes from the dialog's context and the strings from the fragment.
        it.icon = ContextCompat.getDrawable(it.context, R.drawable.icon_theme_buy_success)
        it.title = fragment.getString(R.string.str_buy_success)
        it.confirmText = fragment.getString(R.string.str_to_apply)
        it.cancelText = fragment.getString(R.string.cancel)
        it.confirmCallback = UpdatePayStatusConfirmListener(fragment)
        it.cancelCallback = UpdatePayStatusCancelListener(fragment)
    }

}
