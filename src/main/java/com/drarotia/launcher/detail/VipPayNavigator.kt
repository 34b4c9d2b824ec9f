/*
 * Opens the VIP payment route from the fragment when invoked.
 */
package com.drarotia.launcher.detail

import com.drarotia.launcher.router.navigation

internal class VipPayNavigator(
    private val fragment: PlayLetPlayFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigation("drarotia://launcher/play_let/vip/pay")
    }
}
