/*
 * Holds the vertical pager's last selected page, starting at 0.
 */
@file:JvmName("HomeTheme2FragmentKt")

package com.drarotia.launcher.main.home

var selectedPage: Int = 0
