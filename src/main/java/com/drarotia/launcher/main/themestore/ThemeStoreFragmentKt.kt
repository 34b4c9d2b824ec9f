@file:JvmName("ThemeStoreFragmentKt")

package com.drarotia.launcher.main.themestore

/**
 * Package-level mutable value that starts at 1.
 */
// 主题商店当前选中的页签
var themeStoreVersion = 1
