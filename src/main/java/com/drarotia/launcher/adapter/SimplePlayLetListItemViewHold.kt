/*
 * Row holder that uses PlayLetListViewHold's binding unchanged and adds nothing.
 */
package com.drarotia.launcher.adapter

import com.drarotia.launcher.widget.PlayLetItemView

class SimplePlayLetListItemViewHold(view: PlayLetItemView) : PlayLetListViewHold(view)
