/*
 * Click handler bound to one container and an optional plugin; a tap deletes one of them, chosen
 * by the container's customApp flag.
 */
package com.drarotia.launcher.main.home.plugins1

import android.view.View
import com.sf.base.Theme
import com.drarotia.launcher.service.customapp.AppCustomService

class PluginDeleteClickListener(
    private val container: ConfigPluginContainer,
    private val plugin: Theme.UserThemePlugin?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // custom app entries are removed by package name, plugins through the theme service
        if (container.customApp) {
            if (container.pkg != null) {
                AppCustomService.getInstance().deleteCustomAppByPkg(container.pkg!!)
            }
            // Returning here keeps a custom app tap from also reaching plugin removal.
            return
        }
        plugin?.let {
            container.delPluginUser(it)
        }
    }
}
