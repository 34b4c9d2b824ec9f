@file:JvmName("MainActivityKt")

package com.drarotia.launcher.main

/**
 * Top-level mutable flags, so one value is shared process-wide rather than held per activity
 * instance.
 */
var isLauncherBusy = false

@JvmField
var shouldApplyTheme = true

var hasTrySkin = false
