/*
 * A grid entry is either one app or a named folder of apps. Being sealed, the interface makes a
 * when over both variants exhaustive.
 */
package com.drarotia.launcher.main.app

import com.drarotia.launcher.service.local.bean.LocalAppInfo
import java.io.Serializable

sealed interface LocalAppFolder : Serializable {

    class App(val app: LocalAppInfo) : LocalAppFolder, Serializable

    class AppFolder(val name: String, val apps: MutableList<LocalAppInfo> = ArrayList()) :
        LocalAppFolder, Serializable

}
