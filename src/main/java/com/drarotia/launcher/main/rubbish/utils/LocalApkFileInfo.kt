/*
 * Describes one APK archive together with its install status compared with the copy installed on
 * the device. doType looks up the installed package and maps the version comparison to one of four
 * constants, which the caller stores in installType. Any lookup failure gives UNINSTALLED,
 * including a package that is not installed or a null name.
 */
package com.drarotia.launcher.main.rubbish.utils

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import java.io.Serializable

class LocalApkFileInfo : Serializable {
    var apkLabel: String? = null
    var apkIcon: Drawable? = null
    var packageName: String? = null
    var versionName: String? = null
    var path: String? = null
    var versionCode = 0
    var mIconUrl: String? = null // 图标URL
    var apkDownUrl: String? = null // 下载链接URL
    /**
     * Holds one of the companion constants. It defaults to 0, which is UNINSTALLED.
     */
    var installType: Int = 0
    var functionText: String? = null //描述

    // APK文件的实际大小
    var fileLength: Long = 0

    constructor()

    constructor(_packageName: String?, _versionCode: Int, _path: String?) : this() {
        packageName = _packageName
        versionCode = _versionCode
        path = _path
    }

    fun doType(pm: PackageManager, packageName: String?, versionCode: Int): Int {
        try {
            // A null name throws NullPointerException here and a missing package throws a lookup
            // error. The Throwable catch handles both and returns UNINSTALLED.
            val install = pm.getPackageInfo(packageName!!, 0)
            val localVersionCode = install.versionCode
            val localPackageName = install.packageName

            // Worked example: archive 5 against installed 3 gives INSTALLED_UPDATE, 3 against 5
            // gives INSTALLED_BEFORE, and equal codes give INSTALLED.
            if (packageName.equals(localPackageName, ignoreCase = true)) {
                if (versionCode == localVersionCode) {
                    return INSTALLED
                }
                if (versionCode > localVersionCode) {
                    return INSTALLED_UPDATE
                }
                if (versionCode < localVersionCode) {
                    return INSTALLED_BEFORE
                }
            }
        } catch (throwable: Throwable) {
        }
        return UNINSTALLED
    }

    override fun toString(): String {
        return (" apk_label " + apkLabel
                + " packageName " + packageName
                + " versionName " + versionName + " path " + path + " versionCode " + versionCode)+
                " apkDownUrl " + this.apkDownUrl +
                " installType " + this.installType +
                " functionText " + this.functionText +
                " fileLength " + this.fileLength
    }

    companion object {
        const val UNINSTALLED: Int = 0 //未安装
        const val INSTALLED_UPDATE: Int = 1 //已安装,可以更新
        const val INSTALLED: Int = 2  //已安装,无需更新
        const val INSTALLED_BEFORE: Int = 3 //已安装,高于当前版本

        /**
         * A fixed ID keeps serialized instances readable as long as the field layout stays
         * compatible.
         */
        private const val serialVersionUID = 7903012570333761682L
    }
}
