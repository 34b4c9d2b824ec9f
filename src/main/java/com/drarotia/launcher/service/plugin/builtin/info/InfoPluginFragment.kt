package com.drarotia.launcher.service.plugin.builtin.info

/**
 * These are top-level, so one copy is shared process-wide, not per fragment.
 */
var infoText = ""
var infoLoaded = false
