/*
 * Keeps an ordered list of live activities, each stored under a registration name, so routing code
 * can close pages by name or by route. The list fills only when this object receives Application
 * lifecycle callbacks. onActivityCreated uses the clazzName from the activity's RouterConfig extra
 * as the name, or the class name for four specific activity types; other activities are not
 * tracked. The finish methods finish an activity and drop its entry at once. onActivityDestroyed
 * removes any entry still pointing at an activity that is being destroyed.
 */
package com.drarotia.launcher.router

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.drarotia.fragment.annotation.RouterConfig
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.navigation.FragmentPathTable
import com.drarotia.launcher.shadow.PluginTipsActivity
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.shadow.PluginEmptyShellActivity
import java.lang.ref.WeakReference
import java.util.LinkedList

object ActivityStackManager : Application.ActivityLifecycleCallbacks {

    /**
     * Each entry pairs a name with a weak reference, so the list does not keep a closed activity
     * in memory. Order is registration order, and the same name can appear more than once.
     */
    private val activityStack = LinkedList<Pair<String, WeakReference<Activity>>>()

    /** The stacked activities (class name, reference), read-only. */
    fun getActivityStack(): MutableList<Pair<String, WeakReference<Activity>>> = activityStack

    /**
     * Appends to the end without checking for an entry with the same name or the same activity.
     */
    fun pushActivity(activity: Activity, clazzName: String) {
        activityStack.add(clazzName to WeakReference(activity))
    }

    /**
     * Finishes and removes every entry except the kept ones. Entries whose reference is already
     * cleared are removed without any call. For example, with [A, B] and B whitelisted, A is
     * finished and removed and B remains.
     */
    fun clearActivityStack(whiteList: List<String?> = emptyList()) {
        val it = activityStack.iterator()
        while (it.hasNext()) {
            val pair = it.next()

            val activityRef = pair.second
            val clazzName = pair.first

            // Whitelisted activities and the AI command page stay open
            val hitWhiteList = whiteList.contains(activityRef.get()?.javaClass?.name)
            if (hitWhiteList || clazzName == "com.drarotia.launcher.oneplusx.AICommandFragment") {
                continue
            }

            val targetActivity = activityRef.get()
            targetActivity?.finish()

            // Passing zero for both animations suppresses the close transition. API 34 and later
            // use overrideActivityTransition; older versions use the deprecated
            // overridePendingTransition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                targetActivity?.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    0,
                    0
                )
            } else {
                @Suppress("DEPRECATION")
                targetActivity?.overridePendingTransition(0, 0)
            }

            // Removing through the iterator allows deletion during the walk without a
            // ConcurrentModificationException.
            it.remove()
        }
    }

    /**
     * Each uri is resolved to its RouterConfig, and uris with no config are skipped. Every entry
     * whose name equals that config's clazzName is finished and removed.
     */
    fun finishActivitiesByUri(vararg uris: String) {
        for (uriStr in uris) {
            val routerConfig = FragmentPathTable.getRouterConfig(uriStr) ?: continue
            val clazzName = routerConfig.clazzName

            val it = activityStack.iterator()
            while (it.hasNext()) {
                val pair = it.next()
                if (pair.first == clazzName) {
                    val targetActivity = pair.second.get()
                    targetActivity?.finish()
                    it.remove()
                }
            }
        }
    }

    // Finishes and removes every entry registered under the given name
    fun finishActivitiesByName(name: String) {
        // Each pass finishes and removes the earliest entry with the name, then counts again.
        // Three matching entries take three passes plus a final pass that breaks.
        while (true) {
            val count = activityStack.count { it.first == name }
            if (count > 0) {
                val lastIndex =
                    activityStack.indexOf(activityStack.firstOrNull { it.first == name })
                if (lastIndex >= 0) {
                    activityStack[lastIndex].second.get()?.finish()
                    activityStack.removeAt(lastIndex)
                }
            } else {
                break
            }
        }
    }

    /**
     * The routerConfig extra is set when the navigation helpers launch FragmentHostActivity. Its
     * clazzName becomes the name, and the method returns early.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed getSerializableExtra; earlier versions cast the
            // untyped result. A missing or wrongly typed extra gives null, and execution falls
            // through to the type checks.
            activity.intent.getSerializableExtra("routerConfig", RouterConfig::class.java)?.clazzName?.let { clazzName ->
                pushActivity(activity, clazzName)
                return
            }
        } else {
            (activity.intent.getSerializableExtra("routerConfig") as? RouterConfig)?.clazzName?.let { clazzName ->
                pushActivity(activity, clazzName)
                return
            }
        }

        when (activity) {
            is MainActivity -> pushActivity(activity, MainActivity::class.java.name)
            is PluginEmptyShellActivity -> pushActivity(
                activity,
                PluginEmptyShellActivity::class.java.name
            )

            is PluginTipsActivity -> pushActivity(activity, PluginTipsActivity::class.java.name)
            is DraggableLauncher -> pushActivity(activity, DraggableLauncher::class.java.name)
        }
    }

    /**
     * Removes every entry whose referent is this activity. Entries whose reference is already
     * cleared do not match here.
     */
    override fun onActivityDestroyed(activity: Activity) {
        val it = activityStack.iterator()
        while (it.hasNext()) {
            val pair = it.next()
            if (pair.second.get() == activity) {
                it.remove()
            }
        }
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

}
