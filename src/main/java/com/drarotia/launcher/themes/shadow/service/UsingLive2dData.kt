/*
 * Reads the current Live2D widget from the model and reports it to the callback as a DTO, or
 * reports null when no widget is current.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.oneplusx.live2d.toLive2dWidgetDto
import com.drarotia.launcher.shadow.live2d.ILive2WidgetDtoCallback

internal suspend fun usingLive2dData(callback: ILive2WidgetDtoCallback) {
    val widget = Live2dWidgetFetcherModel.currentLive2dWidget()
    callback.onWidgetDto(when (widget) {
        null -> null
        else -> widget.toLive2dWidgetDto()
    })
}
