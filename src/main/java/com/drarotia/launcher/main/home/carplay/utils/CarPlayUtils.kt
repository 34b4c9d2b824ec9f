/*
 * Builds the local app list from custom app entries by looking up each package name in the current
 * app list held by LocalAppService. It also adds a placeholder entry with a plain color icon
 * whenever ServiceHelpers.localStringsMatch accepts the entry's package name with
 * "local_app_time".
 */
package com.drarotia.launcher.main.home.carplay.utils

import android.graphics.drawable.ColorDrawable

import androidx.media3.container.ServiceHelpers

import com.drarotia.launcher.App
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo

import java.util.ArrayList

object CarPlayUtils {
    /** 构建本地应用列表 */
    @JvmStatic
    fun buildLocalAppList(appList: List<AppCustomBean>?): ArrayList<LocalAppInfo> {
        val targetList = ArrayList<LocalAppInfo>()
        // Null or empty input returns a new empty list, not null.
        if (appList.isNullOrEmpty()) {
            return targetList
        }

        for (apps in appList) {
            // Reads the app snapshot current at call time; a null snapshot or an unmatched package
            // adds nothing.
            val app = LocalAppService.getInstance().apps.value?.firstOrNull { it.pkg == apps.pkgName }
            app?.also { targetList.add(it) }
            if (ServiceHelpers.localStringsMatch(LocalAppService, apps.pkgName, "local_app_time")) {
                val localAppInfo = LocalAppInfo(
                    pkg = apps.pkgName,
                    icon = Colors.colorWhite01.run {
                        App.getInstance().getColorCompat(this)
                    }.run {
                        ColorDrawable(this)
                    }
                )
                // Inserted at index 0, so later matches land ahead of earlier ones: matches A then
                // B give [B, A, ...].
                targetList.add(0, localAppInfo)
            }
        }

        return targetList
    }
}
