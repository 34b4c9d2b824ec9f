/*
 * Routes launcher actions through deep links: it picks a map source by float-map mode, opens a web
 * address through the launcher url route, and runs an action only once a login exists, first
 * sending the user to the login screen if needed.
 */
package com.drarotia.launcher.utils

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager

fun getCurrentMapUrl(): String = run {
        // Uses the picture-in-picture map source only when ServiceShortcuts.floatMapMode gives 2; any other value uses the
        // main map source.
        if (ServiceShortcuts.floatMapMode(FloatAmapController) == 2) {
            return PipMapManager.getInstance().getSource()
        }
        MapManager.getInstance().getSource()
    }

fun Context.openUrl(url: String, showMode: String = "") {
    LogUtils.d("openUrl___ $url")
    // The address is logged before this check, so an empty call still shows in the log but
    // navigates nowhere.
    if (url.isEmpty()) return
    // The url is encoded before appendQueryParameter adds it, and the default empty showMode still
    // adds an empty show_mode parameter.
    val uri = Uri.parse("drarotia://launcher/url").buildUpon()
        .appendQueryParameter("url", Uri.encode(url))
        .appendQueryParameter("show_mode", showMode)
        .toString()
    navigationV2(uri)
}

fun requireLogin(onLogin: () -> Unit) {
    if (ServiceShortcuts.isLoggedIn(AccountService)) {
        onLogin.invoke()
    } else {
        val activity = ActivityUtils.getTopActivity()
        // The observer is registered before the login screen opens, so the login result is seen;
        // it is not removed here, so each later non-null value it receives runs onLogin again.
        AccountService.getInstance().loginInfoData.observe(activity as LifecycleOwner, Observer {
            if (null != it) {
                onLogin.invoke()
            }
        })
        activity.navigationV2("drarotia://launcher/login")
    }
}
