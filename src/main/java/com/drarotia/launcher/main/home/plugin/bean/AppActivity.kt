/*
 * Top-level holder of AppActivityList groups, which @Keep protects from code shrinking.
 */
package com.drarotia.launcher.main.home.plugin.bean

import androidx.annotation.Keep

@Keep
data class AppActivity(
    val apps: List<AppActivityList>
)
