/*
 * Serializable wrapper around single-app entries; @Keep stops shrinkers from removing or renaming
 * it.
 */
package com.drarotia.launcher.main.app

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Apps(val apps: List<LocalAppFolder.App>) : Serializable
