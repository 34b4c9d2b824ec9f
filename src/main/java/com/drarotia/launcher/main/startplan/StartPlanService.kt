/*
 * Keeps the start plan as Gson JSON in SharedPreferences through SPUtils, and schedules it. init
 * loads the saved list and calls scheduleLaunches, which posts each type-1 entry to the
 * main-looper Handler so AppRelaunchTask launches it after its delay. upsetStartPlan replaces the
 * list and saves it without rescheduling.
 */
package com.drarotia.launcher.main.startplan

import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarotia.launcher.main.AppRelaunchTask

class StartPlanService {
    companion object {
        val instance: StartPlanService by lazy { StartPlanService() }
        private const val KEY_APP_LAUNCH_LIST = "key_app_launch_list"
    }

    var launchList = mutableListOf<LaunchAppBean>()
    val handler = Handler(Looper.getMainLooper())
    val taskRunner = AppRelaunchTask(7)

    /**
     * 读取保存的开机启动列表并安排启动
     */
    fun init() {
        val json = SPUtils.getInstance().getString(KEY_APP_LAUNCH_LIST)
        if (json.isNotEmpty()) {
            // If nothing is saved, the empty list from the field initializer stays, so
            // scheduleLaunches posts nothing.
            launchList = Gson().fromJson(json, object : TypeToken<MutableList<LaunchAppBean>>() {}.type)
        }
        scheduleLaunches()
    }

    fun scheduleLaunches() {
        LogUtils.d("launchApp ${launchList.map { it.name }}")
        launchList.forEach {
            if (it.type == 1) {
                // delayMillis is stored in seconds
                handler.postDelayed({
                    taskRunner.launch(it)
                }, (it.delayMillis * 1000).toLong())
            }
        }
    }

    /** Stores the edited plan as [launchList] and saves it. */
    fun upsetStartPlan(list: List<LaunchAppBean>) {
        launchList = list.toMutableList()
        saveAppLaunchList()
    }

    fun saveAppLaunchList() {
        // Type-2 entries with an empty name are dropped before writing, and the removal changes
        // launchList itself, not just the saved copy.
        launchList.removeAll { it.name.isEmpty() && it.type == 2 }
        SPUtils.getInstance().put(KEY_APP_LAUNCH_LIST, Gson().toJson(launchList))
    }

}
