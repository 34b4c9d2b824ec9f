/*
 * Declares two package-level mutable integers, both initialized to zero.
 */
@file:JvmName("TabThemeFragmentKt")

package com.drarotia.launcher.main.themestore

var tabThemeValueB = 0
var tabThemeValueA = 0
