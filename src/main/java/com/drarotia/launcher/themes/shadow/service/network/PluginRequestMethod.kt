/*
 * Declares an empty class with no members, kept from shrinking by @Keep.
 */
package com.drarotia.launcher.themes.shadow.service.network

import androidx.annotation.Keep

@Keep
class PluginRequestMethod {

}
