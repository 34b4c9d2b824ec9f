/*
 * Reacts to package install and uninstall broadcasts by updating launcher state. For a removal
 * that is not part of an update, it reads the app's name and passes it to LocalAppService. It also
 * drops custom entries for the package and resets the music and map sources to fixed defaults if
 * they pointed at that package. It then posts EventPackageRemoved and removes the package from the
 * start plan's launch list before saving that list. For an install, or the add half of an update,
 * it informs LocalAppService with the replace flag and posts EventPackageAdded.
 */
package com.drarotia.launcher.service.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.EventPackageAdded
import com.drarotia.launcher.base.EventPackageRemoved
import com.drarotia.launcher.main.startplan.StartPlanService
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import org.greenrobot.eventbus.EventBus

class LocalAppInstallReceiver : BroadcastReceiver() {
    companion object {}

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            Intent.ACTION_PACKAGE_REMOVED -> {
                // EXTRA_REPLACING is true when the removal is part of an update that is followed
                // by an ADDED broadcast, so the cleanup below is skipped.
                val isReplace = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                val pkgUri = intent.dataString
                LogUtils.d("package uninstall: $pkgUri - replace: $isReplace")
                if (!pkgUri.isNullOrEmpty() && !isReplace) {
                    // dataString has the form package:<name>. For example, package:com.example.app
                    // becomes com.example.app.
                    val pkg = pkgUri.replace("package:", "")
                    // The name is looked up first and then passed to onAppRemove together with the
                    // package.
                    val name = LocalAppService.getInstance().findAppInfo(pkg)?.name
                    // clear custom app
                    AppCustomService.getInstance().deleteCustomAppByPkg(pkg)
                    LocalAppService.getInstance().onAppRemove(pkg, name)
                    // clear musicSource
                    if (MusicManager.getInstance().currentSource == pkg) {
                        MusicManager.getInstance().setSource("com.tencent.qqmusiccar")
                    }
                    // clear MapSource
                    if (MapManager.getInstance().source.value == pkg) {
                        MapManager.getInstance().setSource("com.autonavi.amapauto")
                    }
                    PipMapManager.getInstance().source
                    EventBus.getDefault().post(EventPackageRemoved(pkg))

                    // 从开机启动列表中删除该应用
                    val startPlanService = StartPlanService.instance
                    // Only the first entry with a matching package is removed.
                    val bean = startPlanService.launchList.find {
                        it.pkgName == pkg
                    }
                    // The launch list is saved even when no entry matched.
                    if (bean != null)
                        startPlanService.launchList.remove(bean)
                    // 更新开机启动列表缓存文件
                    startPlanService.saveAppLaunchList()
                }
            }
            Intent.ACTION_PACKAGE_ADDED -> {
                val isReplace = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                val pkgUri = intent.dataString
                LogUtils.d("package install: $pkgUri")
                if (!pkgUri.isNullOrEmpty()) {
                    val pkg = pkgUri.replace("package:", "")
                    LocalAppService.getInstance().onAppInstall(pkg, isReplace)
                    EventBus.getDefault().post(EventPackageAdded(pkg))
                }
            }
            else -> return
        }
    }
}
