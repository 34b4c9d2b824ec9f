/*
 * Extension helpers send navigation from a View or Context to the NavController of the activity's
 * nav host fragment. Id-based calls pass through RouterIntercept first. String routers are split
 * three ways: internal deep links, web URLs wrapped as an internal url route, and other URIs
 * opened by an external ACTION_VIEW intent. Login-gated routers open the login and are retried
 * after it, and navigateOrPop pops when the router is already showing.
 */
@file:JvmName("RouterUtilsKt")

package com.drarotia.launcher.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.carousel.RouterLoginCheck
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.ex.checkLogin
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService

/**
 * One shared interceptor, so every helper sees the same login-gated list.
 */
private val routerIntercept = RouterIntercept()

/**
 * Finds the [NavController] of the activity behind this context and invokes [function] with it.
 * Returns null if there's no activity or no NavController.
 */
fun Context.findNavController(
  function: ((NavController) -> Unit)? = null
): NavController? {
  // Lookup failures are caught and logged and fall through to null, so callers must handle a
  // missing controller.
  this.findActivity()?.let {
    try {
      val navController =
        Navigation.findNavController(it, R.id.nav_host_fragment)
      function?.invoke(navController)
      return navController
    } catch (thr: Throwable) {
      thr.printStackTrace()
    }
  }
  return null
}

fun View.findNavController(
  function: ((NavController) -> Unit)? = null
): NavController? {
  return context.findNavController(function)
}

fun View.navigation(
  @IdRes resId: Int,
  args: Bundle? = null,
) {
  context.navigation(resId, args)
}

fun Context?.navigation(
  @IdRes resId: Int,
  args: Bundle? = null,
) {
  // A null context or a context with no activity does nothing.
  if (this == null) return
  findActivity()?.let {
    val (newResId, newArgs) =
      routerIntercept.interceptNavigation(this, resId, args)
    Navigation.findNavController(it, R.id.nav_host_fragment)
      .navigate(newResId, newArgs, null)
  }
}

fun Context?.navigateToRouter(router: String) {
  if (this == null) return
  findActivity()?.let {
    val navController = Navigation.findNavController(it, R.id.nav_host_fragment)
    var url: String = router
    if (routerIntercept.loginRequiredRouters.any { item -> router.contains(item) }) {
      if (navController.currentDestination?.hasDeepLink(Uri.parse("drarotia://launcher/login")) == true) {
        navController.popBackStack()
        return
      }
    }
    if (url.contains("drarotia://launcher")) {
      // routes that need an account open the login first and are retried afterwards
      if (!RouterLoginCheck.isLoggedIn(AccountService) && routerIntercept.loginRequiredRouters.any { item -> url.contains(item) }) {
        // The callback re-enters navigateToRouter with the original router, so every check runs
        // again after login.
        this?.checkLogin {
          navigateToRouter(router)
        }
        return
      }

      // Only these three exact routers record a history action before navigating.
      if (url == "drarotia://launcher/setting" || url == "drarotia://launcher/theme/store" || url == "drarotia://launcher/appstore") {
        // obtains the local app service instance
        LocalAppService.instance
        val key = when (url) {
          "drarotia://launcher/setting" -> "local_app_sf_setting"
          "drarotia://launcher/light/appstore" -> "local_app_light_appstore"
          "drarotia://launcher/theme/store" -> "local_app_sf_wallpaper"
          "drarotia://launcher/appstore" -> "local_app_appstore"
          else -> null
        }
        if (key != null) {
          AppHistoryService.instance.saveAction(key)
        }
      }
    } else if (Patterns.WEB_URL.matcher(url).matches()) {
      // A web URL becomes the internal url route, with the encoded address in the url query
      // parameter.
      url = Uri.parse("drarotia://launcher/url")
        .buildUpon()
        .appendQueryParameter("url", Uri.encode(router))
        .toString()
    } else {
      // Anything else goes to the system. A parse or start failure shows a toast instead of
      // throwing.
      try {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Needed when startActivity is called from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
      } catch (thr: Throwable) {
        ToastUtils.showLong(R.string.router_open_error)
      }
      return
    }

    if (url.isEmpty()) {
      return
    }
    // Internal routers navigate by deep-link URI matching, with no NavOptions.
    val uri = Uri.parse(url)
    Navigation.findNavController(it, R.id.nav_host_fragment)
      .navigate(uri, null)
  }
}

fun View.navigateToRouterFromView(router: String) {
  context.navigateToRouter(router)
}

fun View.navigationDialogWithAnim(
  @IdRes resId: Int,
  args: Bundle? = null,
) {
  // Uses the same interception as navigation, but the slide-in-from-bottom animation applies only
  // when this destination is re-entered by a pop.
  this.context?.findActivity()?.let {
    val (newResId, newArgs) =
      routerIntercept.interceptNavigation(this.context, resId, args)
    Navigation.findNavController(it, R.id.nav_host_fragment)
      .navigate(newResId, newArgs, NavOptions.Builder()
        .setPopEnterAnim(R.anim.slide_in_bottom)
        .build())
  }
}

fun View.popBackStackFromView() {
  context.findNavController()?.popBackStack()
}

fun Context?.navigateOrPop(router: String) {
  this?.findActivity()?.let {
    val navController = Navigation.findNavController(it, R.id.nav_host_fragment)
    // If the current destination declares this router's deep link, it is popped; otherwise the
    // full navigateToRouter path runs. No current destination counts as false.
    val isCurrentDestination = navController.currentDestination?.hasDeepLink(Uri.parse(router)) ?: false
    if (isCurrentDestination) {
      navController.popBackStack()
    } else {
      navigateToRouter(router)
    }
  }
}

fun View.navigateOrPopFromView(router: String) {
  context.navigateOrPop(router)
}
