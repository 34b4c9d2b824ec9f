package com.drarotia.launcher.api.constant

object ApiConfig {
    /**
     * Setting: -Dlauncher.api.baseUrl=http://127.0.0.1:PORT points the app and its other own hosts
     * at a local server; unset, each keeps its real host.
     */
    private val localServer: String? = System.getProperty("launcher.api.baseUrl")
    val baseUrl = localServer ?: "https://api.launcher.example"
    /**
     * Absolute URL derived from baseUrl, so changing baseUrl moves it too.
     */
    val upgradeUrl     : String = baseUrl + "/book/upgrade"
    val cleanupConfigUrl: String = (localServer ?: "http://app.launcher.example") + "/api/cleanup/configuration"
    val agreementsHost: String = localServer ?: "https://api.agreements.example"
    val imageHost: String = localServer ?: "https://img.launcher.example"
    val live2dPageUrl: String = (localServer ?: "https://live2d.example") + "/live2d/"
    val themeAssetsHost: String = localServer ?: "https://assets-theme.example"
}
