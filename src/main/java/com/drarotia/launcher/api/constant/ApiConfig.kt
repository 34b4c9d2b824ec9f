package com.drarotia.launcher.api.constant

object ApiConfig {
    val baseUrl = "https://api.launcher.example"
    /**
     * Absolute URL derived from baseUrl, so changing baseUrl moves it too.
     */
    val upgradeUrl     : String = baseUrl + "/book/upgrade"
}
