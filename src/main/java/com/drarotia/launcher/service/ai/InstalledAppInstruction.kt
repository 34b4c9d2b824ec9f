package com.drarotia.launcher.service.ai

import androidx.annotation.Keep

/**
 * It pairs an instruction string with a package name.
 */
@Keep
internal data class InstalledAppInstruction(
    val instruction: String,
    val pkg: String,
)
