package com.drarotia.launcher.main.applight.container

/**
 * Visible to Java as a plain static field, with no getter or setter.
 */
@JvmField
var isEnabled = false
