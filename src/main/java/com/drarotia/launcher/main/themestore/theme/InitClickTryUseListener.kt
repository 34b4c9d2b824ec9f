/*
 * Try-use button handler. While SkinService reports an active try-use, it first asks through a
 * CommonDialog, whose confirm restores the last theme before loading. Otherwise it opens
 * ThemeLoadingDialog with 1 at once.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.home.skin.SkinService

class InitClickTryUseListener(private val fragment: ThemeDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isThrottled(500)) {
            // Read on every click, so the branch follows the current skin state.
            val isTryUseActive = SkinService.getInstance().isTryUseActive
            if (isTryUseActive) {
                fragment.context?.let {
                    CommonDialog.configureAndShow(CommonDialog(it), InitClickTryUseDialog(fragment))
                }
            } else {
                // Needs both a loaded detail and a context; if either is null, the click does
                // nothing.
                fragment.themeGoodsDetail?.let { detail ->
                    fragment.context?.let {
                        ThemeLoadingDialog.show(
                            it,
                            1,
                            detail
                        )
                    }
                }
            }
        }
    }
}
