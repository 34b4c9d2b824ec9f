package com.drarotia.launcher.main.navigator

/**
 * Module-wide mutable flag that stays false until code in this module sets it.
 */
internal var navigatorBarEnabled = false
