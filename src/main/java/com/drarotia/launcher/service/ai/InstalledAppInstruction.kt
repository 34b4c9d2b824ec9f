package com.drarotia.launcher.service.ai

import androidx.annotation.Keep

/**
 * Private to this file. It pairs an instruction string with a package name.
 */
@Keep
private data class InstalledAppInstruction(
    val instruction: String,
    val pkg: String,
)
