/*
 * Handles window-inset changes on the decor view for BaiduMapManager.observeSystemBar. On the
 * first inset pass that shows a system bar, it publishes the navigation bar height, runs
 * onSystemBarShow and detaches the observer.
 */
package com.drarotia.launcher.bussiness

import android.view.View
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils

class SystemBarInsetsListener(
    val window: Window,
    val onSystemBarShow: () -> Unit,
    val observer: Observer<Int>,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navBarHeight = BaiduMapManager.navBarHeight
        if (insets.isVisible(WindowInsetsCompat.Type.navigationBars()) || insets.isVisible(
                WindowInsetsCompat.Type.statusBars()
            )
        ) {
            // A visible status bar alone skips this, leaving navBarShown false and the height
            // unchanged.
            if (BarUtils.isNavBarVisible(window)) {
                BaiduMapManager.navBarHeight.value = BarUtils.getNavBarHeight()
                BaiduMapManager.navBarShown = true
            }
            onSystemBarShow()
            // The listener stays attached, so later visible insets still call onSystemBarShow.
            navBarHeight.removeObserver(observer)
        }
        // Passes the insets to the view's default handling.
        return ViewCompat.onApplyWindowInsets(v, insets)

    }
}
