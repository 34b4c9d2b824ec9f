/*
 * Runs when the user confirms the CheckTryUseBeforeSwtichThemeDialog; the msg argument is ignored.
 */
package com.drarotia.launcher.main.themestore.theme

import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import com.drarotia.launcher.service.home.skin.SkinService

internal class CheckTryUseBeforeSwtichThemeCallback(private val fragment: ThemeDetailFragment) :
    Function1<String?, Unit> {
    override fun invoke(msg: String?) {
        // The last theme is restored even when no detail is loaded.
        SkinService.getInstance().restoreLastTheme()
        fragment.themeGoodsDetail?.let {
            // Passes 2, where InitClickTryUseCallback passes 1.
            ThemeLoadingDialog.show(
                fragment.requireContext(),
                2,
                it
            )
        }
    }
}
