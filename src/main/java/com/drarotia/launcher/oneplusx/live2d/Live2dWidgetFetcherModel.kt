package com.drarotia.launcher.oneplusx.live2d

import com.drarotia.launcher.shadow.live2d.Live2dWidgetDto

// String fields start out empty before the block runs.
fun buildLive2dWidget(block: Live2dWidgetBuilder.() -> Unit) = Live2dWidgetBuilder().apply {
    // Defaults come before the block, so the block overrides only the fields it sets. totalTime
    // and remainTime are not reset here.
    live2dId = ""
    landscapeWallpaperUrl = ""
    portraitWallpaperUrl = ""
    configJson = ""
    cardBackgroundUrl = ""
    arcBackgroundUrl = ""
    voiceIconUrl = ""
}.apply(block).run {
    // Positional arguments must match the constructor order. Swapping two String fields still
    // compiles.
    Live2dWidget(
        live2dId,
        landscapeWallpaperUrl,
        portraitWallpaperUrl,
        configJson,
        totalTime,
        remainTime,
        cardBackgroundUrl,
        arcBackgroundUrl,
        voiceIconUrl,
    )
}

fun Live2dWidget.toLive2dWidgetDto() = Live2dWidgetDto(
    live2DId = live2dId,
    landscapeWallpaperUrl = landscapeWallpaperUrl,
    portraitWallpaperUrl = portraitWallpaperUrl,
    configJson = configJson,
    totalTime = totalTime,
    remainTime = remainTime,
    cardBackgroundUrl = cardBackgroundUrl,
    arcBackgroundUrl = arcBackgroundUrl,
    voiceIconUrl = voiceIconUrl,
)
