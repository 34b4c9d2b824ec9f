package com.drarotia.launcher.oneplusx

/**
 * The mutable fields that buildPlusOneXThemeResource fills before it makes the
 * PlusOneXThemeResource.
 */
class PlusOneXThemeResourceBuilder {
    var themeName: String = ""
    var screenType: Int = 0
    var landscapeWallpaperUri: String = ""
    var landscapeWallpaperUriHash: String = ""
    var portraitWallpaperUri: String = ""
    var portraitWallpaperUriHash: String = ""
    var skinJson: String = ""
    var landscapeId: Int = -1
    var portraitId: Int = -1
    var enableAudio: Boolean = false
    var live2dId: String = ""
}
