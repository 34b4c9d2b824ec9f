/*
 * Click listener that drops the click when isThrottled(500) returns true and otherwise gives
 * checkLoginView a block that refreshes the list for the fragment's pendingThemeName.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.account.login.ex.checkLoginView

// initEvents 方法：防抖点击，登录后执行
class TabMineFragmentInitEventsClick(private val fragment: TabMineFragment) : View.OnClickListener {
    override fun onClick(it: View) {
        if (isThrottled(500)) {
            return
        }
        it.checkLoginView {
            fragment.refreshList(fragment.pendingThemeName)
        }
    }
}
