/*
 * Describes a plugin item waiting to be placed, with caller-given cell and span, container fixed
 * at -1 and type code 1; userThemePlugin may be null.
 */
package com.drarotia.launcher.theme.component.center.ext

import com.sf.base.Theme
import com.drarotia.launcher.theme.component.center.card.PluginCardView
import com.drarotia.launcher.themes.draggable.PendingAddItemInfo

class PendingAddPluginInfo(
    id: Int,
    cellX: Int,
    cellY: Int,
    spanX: Int,
    spanY: Int,
    title: String,
    val userThemePlugin: Theme.UserThemePlugin?
) : PendingAddItemInfo(id, cellX, cellY, spanX, spanY, -1, title, 1) {

    var pluginCardView: PluginCardView? = null
}
