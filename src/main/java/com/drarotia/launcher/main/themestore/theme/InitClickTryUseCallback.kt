/*
 * Confirm callback for InitClickTryUseDialog that restores the last theme and then opens
 * ThemeLoadingDialog with 1; msg is unused.
 */
package com.drarotia.launcher.main.themestore.theme

import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import com.drarotia.launcher.service.home.skin.SkinService

internal class InitClickTryUseCallback(private val fragment: ThemeDetailFragment) :
    Function1<String?, Unit> {
    override fun invoke(msg: String?) {
        SkinService.getInstance().restoreLastTheme()
        // Without a loaded detail, only the restore happens.
        fragment.themeGoodsDetail?.let {
            ThemeLoadingDialog.show(
                fragment.requireContext(),
                1,
                it
            )
        }
    }
}
