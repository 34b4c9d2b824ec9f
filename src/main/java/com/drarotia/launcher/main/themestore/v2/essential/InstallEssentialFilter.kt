package com.drarotia.launcher.main.themestore.v2.essential

/**
 * The filter of the install-essential list: the app type the server is asked for. INVALID (no
 * type) makes the view model emit no pages.
 */
data class InstallEssentialFilter(
    val type: String,
) {
    companion object {
        val INVALID = InstallEssentialFilter(type = "")
    }
}
