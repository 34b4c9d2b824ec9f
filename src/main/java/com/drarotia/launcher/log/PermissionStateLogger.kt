/*
 * Logs which permissions and access states the launcher holds. At startup it logs a full snapshot.
 * After that it logs only the entries that changed, each time an activity resumes or logChanges is
 * called. Each pass runs on an IO coroutine and reads a fresh map from readStates. It compares
 * that map with lastStates under one mutex, so reads and updates of lastStates do not interleave.
 * The setup runs once, and later calls to start return early.
 */
package com.drarotia.launcher.log

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.live2d.theme.widget.ObserverDispatcher
import com.drarotia.launcher.main.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object PermissionStateLogger {
    /**
     * SupervisorJob keeps one failed logging coroutine from cancelling the scope, so later
     * launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()
    /**
     * Holds the last logged value for each readStates key and is only touched while holding mutex.
     */
    private val lastStates = mutableMapOf<String, Boolean>()
    private var started = false

    fun start(application: App) {
        if (started) return
        started = true
        scope.launch {
            mutex.withLock {
                val snapshot = readStates(application)
                snapshot.forEach { (permission, enabled) ->
                    logState("snapshot", "startup", permission, enabled)
                }
                // The baseline is replaced rather than merged, so it matches exactly the snapshot
                // just logged.
                lastStates.clear()
                lastStates.putAll(snapshot)
            }
        }
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                logChanges(application, "resume")
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // The observer stays attached for good, since no removal follows this call.
        BydDeviceManager.connectionState.observeForever(ObserverDispatcher(application, 1))
    }

    /**
     * reason is copied into every change line this pass writes.
     */
    fun logChanges(application: App, reason: String) {
        scope.launch {
            mutex.withLock {
                val current = readStates(application)
                current.forEach { (permission, enabled) ->
                    if (lastStates[permission] != enabled) {
                        logState("change", reason, permission, enabled)
                        lastStates[permission] = enabled
                    }
                }
            }
        }
    }

    /**
     * linkedMapOf keeps the entries in this order, so log lines always come out in the same
     * sequence.
     */
    private fun readStates(application: Application): Map<String, Boolean> {
        // True if either fine or coarse location is granted.
        val locationGranted =
            PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        // True only when both read and write storage are granted, so one alone gives false.
        val readWriteGranted =
            PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return linkedMapOf(
            "location" to locationGranted,
            "notification" to NotificationManagerCompat.from(application).areNotificationsEnabled(),
            "notification_listener" to Utils.isNotificationListenerEnabled(application),
            "read_write" to readWriteGranted,
            "overlay" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(application) else true,
            "adb" to BydDeviceManager.isConnected()
        )
    }

    private fun logState(event: String, reason: String, permission: String, enabled: Boolean) {
        val state = if (enabled) "enabled" else "disabled"
        // Example: event=change reason=resume permission=overlay state=disabled.
        Logger.info("PERMISSION", "event=$event reason=$reason permission=$permission state=$state")
    }
}
