/*
 * Tracks the app's day/night mode and caches per-theme app icons. Modes are stored through
 * ThemeUtils and pushed to AppCompatDelegate; when the app follows the system, the system's
 * UI_MODE_NIGHT configuration decides the mode. init must run first: it sets context, which
 * savedMode, applyTheme and restoreThemeMode read, wires the lifecycle counting, restores the mode
 * and starts loading icons. Listeners are told after each mode change, and icons fetched for the
 * landscape and portrait theme ids fill a map that getAppIcon reads.
 */
package com.drarotia.launcher.service.theme

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.AppService
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.oneplusx.PluginThemeCompressedPackageUrlSerializer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class ThemeService private constructor() {
    lateinit var context: App
    /**
     * Checked by needRestartApp and cleared by the foreground handler in init after it restores
     * the mode.
     */
    var restartPending = false
    /**
     * Count of started, not yet stopped activities; it goes 0 to 1 when the app comes to the
     * foreground and back to 0 when it goes to the background.
     */
    private var activityCount = 0
    /**
     * Wall-clock time in milliseconds of the last move to the background, compared against
     * restartInterval.
     */
    private var lastStopTime = 0L
    /**
     * Copied once when the singleton is built, so a later change to backRestartTime does not reach
     * it.
     */
    private val restartInterval = backRestartTime

    val listeners = CopyOnWriteArrayList<OnThemeApplyListener>()
    /**
     * Same list object as listeners, not a copy, so adding through either name notifies through
     * both.
     */
    val themeApplyListeners = listeners
    /**
     * Keys are "themeId:packageName", so the same package under the landscape and portrait themes
     * keeps two entries.
     */
    private val appIcons = mutableMapOf<String, Theme.ThemeAppIcon>()

    companion object {
        // Private constructor plus a synchronized lazy means every caller gets this one instance.
        val instance: ThemeService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThemeService() }
        @JvmName("instanceOf")
        fun getInstance(): ThemeService = instance

        fun instance(): ThemeService = instance

        var backRestartTime = 0
            private set

        var keyFollowSunNightMode = "key_follow_sun_night_mode"
            private set

        var keyNightMode = "key_night_mode"
            private set

        val followSystemKey = "follow_system"
        val KEY_AUTO_SWITCH get() = followSystemKey

        // Only MODE_NIGHT_YES counts as night; any other stored value, such as follow-system,
        // reads as day.
        fun isNightMode() = ThemeUtils.getThemeMode() == AppCompatDelegate.MODE_NIGHT_YES

        // All four must hold: auto theme on, restartPending set, the stored mode differing from
        // the system's, and more than restartInterval ms since the last stop. Example: stored
        // MODE_NIGHT_YES with the system in day gives MODE_NIGHT_NO here, so themeChanged is true.
        private fun needRestartApp(service: ThemeService): Boolean {
            if (ThemeUtils.isAutoTheme()) {
                val isActive =
                    if (ThemeUtils.getNightMode(service.context) == Configuration.UI_MODE_NIGHT_NO) {
                        AppCompatDelegate.MODE_NIGHT_NO
                    } else {
                        AppCompatDelegate.MODE_NIGHT_YES
                    }
                val themeChanged = ThemeUtils.getThemeMode() != isActive
                if (System.currentTimeMillis() - service.lastStopTime > service.restartInterval && service.restartPending && themeChanged) {
                    return true
                }
            }
            return false
        }
    }

    fun isNightMode() = Companion.isNightMode()

    // The settings screen's names for the same switches.
    /** Follow the system's day/night mode (the followSystemKey flag restoreThemeMode reads). */
    fun setAutoSwitch(enabled: Boolean) = ThemeUtils.setFlag(enabled)

    fun toDayMode() = setNightMode(true)

    fun toNightMode() = setNightMode(false)

    /** The app's mode now (AppCompatDelegate.MODE_NIGHT_YES, 2, is night). */
    fun currentMode(): Int = ThemeUtils.getThemeMode()

    /** The system's mode, which following the system applies. */
    fun savedMode(): Int =
        if (ThemeUtils.getNightMode(context) == Configuration.UI_MODE_NIGHT_NO) {
            AppCompatDelegate.MODE_NIGHT_NO
        } else {
            AppCompatDelegate.MODE_NIGHT_YES
        }

    fun applyMode() = restoreThemeMode()

    fun isDarkNight() = Companion.isNightMode()

    @get:JvmName("nightModeValue")
    val isNightMode: Boolean get() = Companion.isNightMode()

    interface OnThemeApplyListener {
        fun onThemeApplied()
    }

    /**
     * The map is cleared before the fetch, so getAppIcon returns null until the responses arrive.
     */
    suspend fun loadAppIcons() {
        appIcons.clear()
        val (landscapeId, portraitId) = getThemeIds()
        // Both requests start before either is awaited, so they run in parallel; coroutineScope
        // waits for both. An id of 0 or less skips its request, so the default (0, 0) fetches
        // nothing.
        val (landscapeResponse, portraitResponse) = coroutineScope {
            val landscapeTask = if (landscapeId > 0) {
                async {
                    ApiClient.createService(AppService::class.java).getThemeAppIcons(landscapeId).invoke()
                }
            } else {
                null
            }
            val portraitTask = if (portraitId > 0) {
                async {
                    ApiClient.createService(AppService::class.java).getThemeAppIcons(portraitId).invoke()
                }
            } else {
                null
            }
            Pair(landscapeTask?.await(), portraitTask?.await())
        }
        // A null response skips that orientation and leaves no entries for it.
        landscapeResponse?.apply {
            listList.forEach {
                appIcons["$landscapeId:${it.packageName}"] = it
            }
        }
        portraitResponse?.apply {
            listList.forEach {
                appIcons["$portraitId:${it.packageName}"] = it
            }
        }
    }

    /**
     * Acts only when auto theme is off. It turns auto theme on, syncs to the system's mode and
     * notifies listeners; a call while auto theme is on changes nothing and notifies no one.
     */
    fun applyTheme() {
        if (!ThemeUtils.isAutoTheme()) {
            ThemeUtils.setAutoTheme(true)

            val isActive =
                if (ThemeUtils.getNightMode(context) == Configuration.UI_MODE_NIGHT_NO) {
                    AppCompatDelegate.MODE_NIGHT_NO
                } else {
                    AppCompatDelegate.MODE_NIGHT_YES
                }
            AppCompatDelegate.setDefaultNightMode(isActive)
            ThemeUtils.setThemeMode(isActive)
            listeners.forEach { it.onThemeApplied() }
        }
    }

    /**
     * true means day. Asking for the mode already stored returns early, so listeners hear only
     * real changes.
     */
    fun setNightMode(isDayMode: Boolean) {
        if (isDayMode) {
            if (ThemeUtils.getThemeMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                return
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ThemeUtils.setThemeMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            if (ThemeUtils.getThemeMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                return
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            ThemeUtils.setThemeMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        listeners.forEach {
            ThemeUtils.getThemeMode()
            it.onThemeApplied()
        }
    }

    /**
     * The SPUtils followSystemKey flag chooses the branch. When it is set, the mode is re-read
     * from the system and saved; otherwise the stored mode is reapplied unchanged.
     */
    fun restoreThemeMode() {
        val followSystem = SPUtils.getInstance().getBoolean(followSystemKey, false)
        if (followSystem) {
            val isActive =
                if (ThemeUtils.getNightMode(context) == Configuration.UI_MODE_NIGHT_NO) {
                    AppCompatDelegate.MODE_NIGHT_NO
                } else {
                    AppCompatDelegate.MODE_NIGHT_YES
                }
            AppCompatDelegate.setDefaultNightMode(isActive)
            ThemeUtils.setThemeMode(isActive)
        } else {
            AppCompatDelegate.setDefaultNightMode(ThemeUtils.getThemeMode())
        }
    }

    /**
     * An empty or null package, or an empty cache, gives null, as does a key that is not cached.
     */
    fun getAppIcon(themeId: Int, packageName: String?): String? {
        if (!TextUtils.isEmpty(packageName)) {
            if (appIcons.isNotEmpty()) {
                return appIcons["$themeId:$packageName"]?.icon
            }
        }
        return null
    }

    /**
     * Reads the first value of the theme data store and falls back to (0, 0) when it yields none.
     */
    suspend fun getThemeIds(): Pair<Int, Int> {
        return with(PluginThemeCompressedPackageUrlSerializer) { App.getInstance().themeCompressedPackageUrlDataStore }
            .data.firstOrNull()?.let {
                Pair(it.landascapeId, it.portraitId)
            } ?: Pair(0, 0)
    }

    fun init(context: App) {
        this.context = context
        // Registered on the application, so these callbacks cover every activity.
        context.registerComponentCallbacks(ThemeObserver())
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                activityCount++
                if (activityCount == 1) { // 应用程序回到前台
                    // On return to the foreground, the mode is restored and listeners are told
                    // only when needRestartApp agrees.
                    if (needRestartApp(this@ThemeService)) {
                        restartPending = false
                        restoreThemeMode()
                        listeners.forEach { it.onThemeApplied() }
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // Reaching 0 means no activity is visible, and that moment is kept for the
                // restart-interval check.
                activityCount--
                if (activityCount == 0) { // 应用程序进入后台
                    lastStopTime = System.currentTimeMillis()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })

        // Runs after context is set, since the follow-system branch reads it.
        restoreThemeMode()
        // Added at init, so it sits ahead of listeners added later; it only logs when an activity
        // is on top.
        listeners.add(object : OnThemeApplyListener {
            override fun onThemeApplied() {
                if (ActivityUtils.getTopActivity() != null) {
                    Log.i("dd", "relaunchApp")
                }
            }
        })
        // Icon loading runs in the background, so init returns before the cache is filled.
        CommonScope.get().launch {
            loadAppIcons()
        }
    }
}
