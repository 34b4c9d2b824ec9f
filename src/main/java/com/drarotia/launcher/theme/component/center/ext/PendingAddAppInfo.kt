/*
 * Describes an app shortcut waiting to be placed: a 1x1 item at cell 0,0 in container -1, with
 * type code 0 and its AppShortcut.
 */
package com.drarotia.launcher.theme.component.center.ext

import com.drarotia.launcher.theme.component.center.card.AppCardView
import com.drarotia.launcher.themes.draggable.PendingAddItemInfo
import com.drarotia.launcher.themes.draggable.icons.AppShortcut

class PendingAddAppInfo(
    id: Int,
    title: String,
    val appShortcut: AppShortcut
) : PendingAddItemInfo(id, 0, 0, 1, 1, -1, title, 0) {

    var cardView: AppCardView? = null
}
