/*
 * Routes an item click by the bean's toType string: "0" opens or launches an app through the
 * holder, "1" starts a light-app container, "2" previews a wallpaper or opens the theme store, and
 * "3" opens the upgrade route. Any other toType, or a "1" item without lightApp, does nothing.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import android.view.View
import androidx.datastore.preferences.protobuf.InfoLoginCheck
import com.sf.base.lightApp
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.ex.requireLogin
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean

class InfoItemClickListener(
    private val infoBean: InfoNewsBean,
    private val holder: CustomAppViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isFastClick()) return
        when (infoBean.toType) {
            "0" -> {
                holder.handleApp(holder.binding.root.context, infoBean.packageName)
            }
            "1" -> {
                if (infoBean.lightApp != null) {
                    // Builds the container's app from the bean's five light-app fields; "infoNews"
                    // is passed as the third argument.
                    val app = lightApp {
                        id = infoBean.lightApp.id
                        name = infoBean.lightApp.name
                        icon = infoBean.lightApp.icon
                        url = infoBean.lightApp.url
                        showMode = infoBean.lightApp.showMode
                    }
                    LightAppContainerActivity.start(holder.binding.root.context, app, "infoNews")
                }
            }
            "2" -> {
                // With no wallpaper there is nothing to preview, so the theme store route is
                // opened instead.
                if (infoBean.wallpaper == null) {
                    view.navigationV2("drarotia://launcher/theme/store")
                } else {
                    // Inside run, this@run is the WallpaperSetAction itself, so it is either
                    // invoked at once or handed on as the callback.
                    WallpaperSetAction(view, infoBean).run {
                        // If InfoLoginCheck.isLoggedIn(AccountService) is false, the same action is handed to
                        // requireLogin wrapped in LoginSuccessAction instead of running now.
                        if (InfoLoginCheck.isLoggedIn(AccountService)) {
                            this@run()
                        } else {
                            holder.binding.root.context.requireLogin(
                                LoginSuccessAction(this@run)
                            )
                        }
                    }
                }
            }
            "3" -> {
                view.context.navigationV2("drarotia://launcher/upgrade")
            }
        }
    }
}
