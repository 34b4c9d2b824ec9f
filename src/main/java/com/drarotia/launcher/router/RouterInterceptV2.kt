/*
 * Decides how a route string is handled before fragment navigation. Launcher-scheme routes pass a
 * login gate and, for three exact entry routes, record a history action. Web addresses are wrapped
 * into the url route. Any other string is opened as a system ACTION_VIEW intent. When the login
 * gate stops a route, it passes checkLogin a callback that sends the same route through
 * navigationV2, and therefore through intercept, again.
 */
package com.drarotia.launcher.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.ex.checkLogin
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService

/**
 * intercept returns the route that in-app navigation continues with (a web link rewritten into the
 * url route), or "" when the route was handled here.
 */
class RouterInterceptV2 {

    /// 需要登陆的路由
    val loginRequiredRouters = arrayListOf(
        "drarotia://launcher/backup",
        "drarotia://launcher/backup/restore",
        "drarotia://launcher/inbox",
        "drarotia://launcher/wallpaper/apply",
        "drarotia://launcher/wallpaper/preview/v2",
        "drarotia://launcher/play_let/entry",
    )

    fun intercept(context: Context, router: String): String {
        if (router.startsWith("drarotia://launcher")) {
            val isLogin = AccountService.getInstance().isLoggedIn()
            if (!isLogin && loginRequiredRouters.any { router.startsWith(it) }) {
                // The callback re-enters navigationV2 with the unchanged route, so the login check
                // runs again inside intercept.
                context.checkLogin {
                    navigationV2(context, router)
                }
                return ""
            }

            // Only exact matches record history. A route with a query string skips this block and
            // is returned without a record.
            when (router) {
                "drarotia://launcher/setting",
                "drarotia://launcher/theme/store",
                "drarotia://launcher/appstore" -> {
                    LocalAppService.getInstance()
                    // Maps the route to an action key for AppHistoryService.saveAction; a null key
                    // skips the save.
                    when (router) {
                        "drarotia://launcher/setting" -> "local_app_sf_setting"
                        "drarotia://launcher/appstore" -> "local_app_appstore"
                        "drarotia://launcher/light/appstore" -> "local_app_light_appstore"
                        "drarotia://launcher/theme/store" -> "local_app_sf_wallpaper"
                        else -> null
                    }?.let {
                        AppHistoryService.getInstance()
                            .saveAction(it)
                    }
                }
            }

            // The route is returned unchanged, so the caller resolves it through
            // FragmentPathTable.
            return router
        }

        // Patterns.WEB_URL must match the whole string, so text around an address makes it fall
        // through to the intent branch.
        if (Patterns.WEB_URL.matcher(router).matches()) {
            // The address is placed in the url query parameter of the url route, and that route
            // continues into fragment navigation.
            return Uri
                .parse("drarotia://launcher/url")
                .buildUpon()
                .appendQueryParameter(
                    "url",
                    Uri.encode(router)
                )
                .toString()
        }

        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the intent. A failure, such as
        // no activity handling the uri, is caught and shown as a toast.
        kotlin
            .runCatching {
                val uri = Uri.parse(router)
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            .onFailure(
                action = {
                    ToastUtils.showLong(
                        AppLocaleManager
                            .getTopContext()
                            .getString(R.string.router_open_error)
                    )
                }
            )

        // Both success and failure return "", so callers stop.
        return ""
    }

}
