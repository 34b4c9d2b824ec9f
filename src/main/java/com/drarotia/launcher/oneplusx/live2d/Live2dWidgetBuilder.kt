package com.drarotia.launcher.oneplusx.live2d

/**
 * The mutable fields that buildLive2dWidget fills before it makes the Live2dWidget. The Live2D
 * store fills the same fields under its detail's names (id, detailJson, trialDuration,
 * remainingTrialDuration).
 */
class Live2dWidgetBuilder {
    var live2dId: String = ""
    var landscapeWallpaperUrl: String = ""
    var portraitWallpaperUrl: String = ""
    var configJson: String = ""
    var totalTime: Int = 0
    var remainTime: Int = 0
    var cardBackgroundUrl: String = ""
    var arcBackgroundUrl: String = ""
    var voiceIconUrl: String = ""

    var id: String
        get() = live2dId
        set(value) {
            live2dId = value
        }

    var detailJson: String
        get() = configJson
        set(value) {
            configJson = value
        }

    var trialDuration: Int
        get() = totalTime
        set(value) {
            totalTime = value
        }

    var remainingTrialDuration: Int
        get() = remainTime
        set(value) {
            remainTime = value
        }
}

/**
 * Builds a Live2dWidget with the DSL, the same as buildLive2dWidget.
 */
fun live2dWidget(block: Live2dWidgetBuilder.() -> Unit): Live2dWidget = buildLive2dWidget(block)
