/*
 * Calls the fragment's userInfo, then navigates to the login route, in that order.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.drarotia.launcher.router.navigation

internal class NavigateToLogin(private val fragment: TabMineFragment) : () -> Unit {
    override fun invoke() = with(fragment) {
        fragment.userInfo()
        navigation("drarotia://launcher/login")
    }
}
