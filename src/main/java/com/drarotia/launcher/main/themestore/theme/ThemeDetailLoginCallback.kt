/*
 * Handles login dialog outcomes: on login it makes the root layout visible before calling
 * afterLogin; on close it sends a back press to the host activity.
 */
package com.drarotia.launcher.main.themestore.theme

import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.main.themestore.listener.LoginDialogCallback

internal class ThemeDetailLoginCallback(private val fragment: ThemeDetailFragment):LoginDialogCallback{
    override fun onLogin() {
        val binding = fragment.binding
        binding.rootLayout.visible()
        fragment.afterLogin()
    }

    override fun close() {
        // Does nothing if the fragment has no context or no activity is found from it.
        fragment.context?.findActivity()?.onBackPressed()
    }

}
