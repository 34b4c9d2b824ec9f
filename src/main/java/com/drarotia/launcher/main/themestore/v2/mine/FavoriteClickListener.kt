/*
 * Opens the favorites route from the fragment when clicked, ignoring the click whenever
 * isThrottled(500L) returns true.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigation

class FavoriteClickListener(private val fragment: TabMineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        fragment.navigation("drarotia://launcher/mine/favorite")
    }
}
