/*
 * Group of AppActivityItem entries held in AppActivity's apps list.
 */
package com.drarotia.launcher.main.home.plugin.bean

import androidx.annotation.Keep

@Keep
data class AppActivityList(
    val list: List<AppActivityItem>
)
