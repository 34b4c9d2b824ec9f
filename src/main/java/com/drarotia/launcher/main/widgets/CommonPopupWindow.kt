/*
 * Popup window whose showAsDropDown shows the popup unfocusable, applies UISwitch system UI
 * settings to its content, then turns focus back on and calls update so that change applies.
 */
package com.drarotia.launcher.main.widgets

import android.view.View
import android.widget.PopupWindow
import com.drarotia.launcher.base.tools.UISwitch

class CommonPopupWindow : PopupWindow {
  constructor() : super()
  constructor(contentView: View, width: Int, height: Int, focusable: Boolean) : super(contentView, width, height, focusable)

  override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
    isFocusable = false
    super.showAsDropDown(anchor, xoff, yoff, gravity)
    UISwitch.applySystemUiVisibility(this.contentView)
    isFocusable = true
    update()
  }
}
