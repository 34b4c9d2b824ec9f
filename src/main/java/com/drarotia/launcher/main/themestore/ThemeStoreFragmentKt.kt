@file:JvmName("ThemeStoreFragmentKt")

package com.drarotia.launcher.main.themestore

/**
 * Package-level mutable value that starts at 1.
 */
var themeStoreVersion = 1
