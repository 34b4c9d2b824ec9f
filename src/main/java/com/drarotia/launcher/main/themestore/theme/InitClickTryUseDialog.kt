/*
 * Configures the dialog that InitClickTryUseListener shows while a try-use is active. It uses the
 * same text as CheckTryUseBeforeSwtichThemeDialog, with confirm sent to InitClickTryUseCallback.
 */
package com.drarotia.launcher.main.themestore.theme

import com.drarotia.launcher.R
import com.drarotia.launcher.main.widgets.CommonDialog

internal class InitClickTryUseDialog(private val fragment: ThemeDetailFragment) :
    Function1<CommonDialog, Unit> {
    override fun invoke(commonDialog: CommonDialog) {
        commonDialog.title =
            commonDialog.context.getString(R.string.switch_theme_try_use_title)
        commonDialog.content =
            commonDialog.context.getString(R.string.switch_theme_try_use_tip)
        commonDialog.confirmText = commonDialog.context.getString(R.string.confirm)
        commonDialog.cancelText = commonDialog.context.getString(R.string.cancel)
        // This callback passes 1 to ThemeLoadingDialog, where the other dialog's callback passes
        // 2.
        commonDialog.confirmCallback = InitClickTryUseCallback(fragment)
    }
}
