/*
 * A pending app item fixed at cell 0,0 with a 1×1 span, optionally holding its AppCardView.
 */
package com.drarotia.launcher.themes.draggable

import com.drarotia.launcher.themes.draggable.icons.AppShortcut

class PendingAddAppInfo(
    id: Int,
    title: String,
    val appShortcut: AppShortcut,
) : PendingAddItemInfo(id, 0, 0, 1, 1, title, 0) {

    var appCardView : AppCardView? = null

}
