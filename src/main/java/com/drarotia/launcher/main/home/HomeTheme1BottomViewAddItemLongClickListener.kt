/*
 * Long-press handler that enters custom-app edit mode for the bottom view. It returns true even
 * when debounced, so the press is always consumed and no click follows it.
 */
package com.drarotia.launcher.main.home

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick

internal class HomeTheme1BottomViewAddItemLongClickListener(val themeView: HomeTheme1BottomView) : View.OnLongClickListener {
    override fun onLongClick(p0: View): Boolean {
        if (isFastClick()) {
            return true
        }

        HomeTheme1BottomView.gotoAppCustomEditMode(themeView)
        return true
    }
}
