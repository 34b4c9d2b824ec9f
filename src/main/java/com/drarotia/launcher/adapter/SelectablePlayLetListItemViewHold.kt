/*
 * Keeps the PlayLetItemView reachable, so the adapter can set its checkMark.
 */
package com.drarotia.launcher.adapter

import com.drarotia.launcher.widget.PlayLetItemView

class SelectablePlayLetListItemViewHold(val playLetItemView: PlayLetItemView) :
    DetailedPlayLetListItemViewHold(playLetItemView)
