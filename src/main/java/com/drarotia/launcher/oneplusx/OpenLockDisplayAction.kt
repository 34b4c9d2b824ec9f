/*
 * When invoked, this singleton asks App.instance to navigate to the fixed lock display route
 * through navigationV2.
 */
package com.drarotia.launcher.oneplusx

import com.drarotia.launcher.App
import com.drarotia.launcher.router.navigationV2

internal object OpenLockDisplayAction : () -> Unit {
    override fun invoke() {
        App.instance.navigationV2("drarotia://launcher/lock/display")
    }
}
