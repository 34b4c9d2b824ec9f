@file:JvmName("LocalAppFolderKt")

package com.drarotia.launcher.main.app

import com.sf.base.Tool
import com.drarotia.launcher.service.local.bean.LocalAppInfo

/**
 * A null config gives an empty list. Each config item becomes a single app entry, never a folder.
 * The url goes into uri, which HomeAppAdapter opens.
 */
fun toLocalAppFolders(it: Tool.GlobalSwitchConfigList?): List<LocalAppFolder> {
    return it?.run {
        return itemsList.map {
            LocalAppFolder.App(
                LocalAppInfo(
                    name = it.name,
                    iconUrl = it.icon,
                    uri = it.url,
                    requireLogin = it.requireLogin,
                    showMode = it.showMode
                )
            )
        }
    } ?: emptyList()
}
