/*
 * Declares an empty class with no members, kept from shrinking by @Keep.
 */
package com.drarotia.launcher.themes.shadow.service.download

import androidx.annotation.Keep

@Keep
class PluginDownloadState {
}
