/*
 * Widget item record: passes position and title to ItemInfo with a fixed final argument of 1, and
 * keeps the theme plugin it belongs to.
 */
package com.drarotia.launcher.themes.draggable.model.data

import com.sf.base.Theme

class WidgetItemInfo(
    id: Int,
    type: Int,
    container: Int,
    screenId: Int,
    cellX: Int,
    cellY: Int = -1,
    title: CharSequence?,
    val plugin: Theme.UserThemePlugin
) : ItemInfo(
    id,
    type,
    container,
    screenId,
    cellX,
    cellY,
    title,
    1
)
