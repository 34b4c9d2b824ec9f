package com.drarotia.launcher.service.plugin.builtin.music.impl.dialog

/**
 * Top-level field exposed to Java as a plain static field.
 */
@JvmField
var pluginAppSelectFlag: Boolean = false
