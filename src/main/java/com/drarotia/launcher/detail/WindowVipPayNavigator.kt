/*
 * Opens the same VIP payment route as VipPayNavigator, from the fragment.
 */
package com.drarotia.launcher.detail

import com.drarotia.launcher.router.navigation

internal class WindowVipPayNavigator(
    private val fragment: PlayLetPlayFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigation("drarotia://launcher/play_let/vip/pay")
    }
}
