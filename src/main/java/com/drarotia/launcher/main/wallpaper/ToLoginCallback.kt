/*
 * Reacts to the login dialog: a successful login reveals the detail fragment's root layout and
 * then runs its post-login step, while closing backs out of the hosting activity.
 */
package com.drarotia.launcher.main.wallpaper

import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.revealView
import com.drarotia.launcher.main.themestore.listener.LoginDialogCallback

class ToLoginCallback(
    private val fragment: WallpaperDetailFragment,
) : LoginDialogCallback {
    override fun onLogin() {
        fragment.binding.rootLayout.revealView()
        fragment.afterLogin()
    }

    override fun close() {
        // Does nothing if the fragment has no context or no activity can be found from it.
        fragment.context?.findActivity()?.onBackPressed()
    }
}
