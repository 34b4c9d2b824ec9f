/*
 * Confirm action that ignores its string argument, restores apply mode, then calls
 * checkTryUseBeforeSwtichTheme in that order.
 */
package com.drarotia.launcher.main.themestore.theme

internal class ThemeDetailConfirmCallback(private val fragment: ThemeDetailFragment):(String?)-> Unit{
    override fun invoke(it: String?) {
        fragment.showApplyMode()
        fragment.checkTryUseBeforeSwtichTheme()
    }
}
