/*
 * Provides navigation entry points for fragments, views and contexts, all sharing one
 * RouterInterceptV2. Each call runs the route through intercept and stops on "". It then splits
 * the result into a base path and query map and looks up the RouterConfig. It finishes tracked
 * activities registered under that config's clazzName and launches FragmentHostActivity with the
 * config plus query values as string extras. The View, Java-named and nullable-Context variants
 * all delegate to the context-level navigationV2, while Fragment.navigation builds and starts its
 * own Intent.
 */
@file:JvmName("RouterUtilsV2Kt")

package com.drarotia.launcher.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.navigation.FragmentPathTable

/**
 * One instance serves every call; its only state is the fixed list of login routes.
 */
private val interceptor = RouterInterceptV2()

fun Fragment.navigation(
    router: String,
    bundle: Bundle? = null
) {
    val context = requireContext()
    val newUri = interceptor.intercept(context, router)
    // An empty result means intercept already handled the route through a login prompt, an
    // external intent or an error toast.
    if (newUri.isEmpty()) return
    val (url, extra) = splitUrl(newUri)
    // A route missing from FragmentPathTable is ignored without any message.
    FragmentPathTable.getRouterConfig(url)?.let { routerConfig ->

        //找到指定fragment后，先结束存在的同名fragment
        ActivityStackManager.finishActivitiesByName(routerConfig.clazzName)
        // Query values go into the caller's bundle when one is given, overwriting keys with the
        // same name, or into a new bundle otherwise. Either way they arrive as String extras.
        if (extra.isNotEmpty()) {
            if (bundle == null) {
                val newBundle = Bundle()
                extra.forEach { (key, value) ->
                    newBundle.putString(key, value)
                }
                Intent(context, FragmentHostActivity::class.java).apply {
                    // ActivityStackManager.onActivityCreated reads this extra to register the new
                    // activity under clazzName, which finishActivitiesByName later matches.
                    putExtra("routerConfig", routerConfig)
                    putExtras(newBundle)
                    // The fragment starts this intent, and no flags are added, unlike
                    // navigationV2, which defaults to FLAG_ACTIVITY_NEW_TASK.
                    startActivity(this)
                }
            } else {
                extra.forEach { (key, value) ->
                    bundle.putString(key, value)
                }
                Intent(context, FragmentHostActivity::class.java).apply {
                    putExtra("routerConfig", routerConfig)
                    putExtras(bundle)
                    startActivity(this)
                }
            }
        } else {
            Intent(context, FragmentHostActivity::class.java).apply {
                putExtra("routerConfig", routerConfig)
                bundle?.let {
                    putExtras(it)
                }
                startActivity(this)
            }
        }
    }
}

/**
 * JvmName gives Java callers a static method with a distinct name.
 */
@JvmName("navigationOfFragment")
fun navigation(fragment: Fragment, router: String, bundle: Bundle? = null) = fragment.navigation(router, bundle)

/**
 * Defaulting flags to FLAG_ACTIVITY_NEW_TASK lets a view's or application's context start the
 * activity.
 */
fun View.navigationV2(
    router: String,
    bundle: Bundle? = null,
    flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
) {
    navigationV2(context, router, bundle, flags)
}

@JvmName("navigationV2OfView")
fun navigationV2(
    view: View,
    router: String,
    bundle: Bundle? = null,
    flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
) = navigationV2(view.context, router, bundle, flags)

@JvmName("navigationV2OfContext")
fun Context?.navigationV2(
    router: String,
    bundle: Bundle? = null,
    flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
) = navigationV2(this, router, bundle, flags)

fun navigationV2(
    context: Context?,
    router: String,
    bundle: Bundle? = null,
    flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
) {
    // A null context ends navigation with no effect.
    if (context == null) return
    val newUri = interceptor.intercept(context, router)
    if (newUri.isEmpty()) return
    val (url, extra) = splitUrl(newUri)
    FragmentPathTable.getRouterConfig(url)?.let { routerConfig ->
        //找到指定fragment后，先结束存在的同名fragment
        ActivityStackManager.finishActivitiesByName(routerConfig.clazzName)
        if (extra.isNotEmpty()) {
            if (bundle == null) {
                val newBundle = Bundle()
                extra.forEach { (key, value) ->
                    newBundle.putString(key, value)
                }
                // The caller's flags are passed unchanged to FragmentHostActivity.start.
                FragmentHostActivity.start(context, routerConfig, newBundle, flags)
            } else {
                extra.forEach { (key, value) ->
                    bundle.putString(key, value)
                }
                FragmentHostActivity.start(context, routerConfig, bundle, flags)
            }
        } else {
            FragmentHostActivity.start(context, routerConfig, bundle, flags)
        }
    }
}

fun splitUrl(url: String): Pair<String, Map<String, String>> {
    val uri = Uri.parse(url)
    val path = "${uri.scheme}://${uri.host}${uri.path}"
    val map = mutableMapOf<String, String>()
    uri.queryParameterNames.forEach {
        val value = uri.getQueryParameter(it)
        map[it] = value ?: ""
    }
    return Pair(path, map)
}
