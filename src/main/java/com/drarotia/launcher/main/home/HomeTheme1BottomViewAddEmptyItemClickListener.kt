/*
 * Click handler that opens custom-app edit mode for the given bottom view. It ignores clicks that
 * isFastClick reports as too rapid.
 */
package com.drarotia.launcher.main.home

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick

private class HomeTheme1BottomViewAddEmptyItemClickListener(val themeView: HomeTheme1BottomView) : View.OnClickListener {
    override fun onClick(p0: View) {
        if (isFastClick()) {
            return
        }

        HomeTheme1BottomView.gotoAppCustomEditMode(themeView)
    }
}
