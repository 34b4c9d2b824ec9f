/*
 * After filtering fast clicks, sends operation 1 to QQMusicCarController when the clicked view is
 * selected and 0 when it is not. The view's selected state is only read here, never changed.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

class LandMusicLyricToggleClick : View.OnClickListener {

  override fun onClick(view: View) {
    if (isFastClick()) return
    if (view.isSelected) {
      QQMusicCarController.getInstance().doOperation(1)
    } else {
      QQMusicCarController.getInstance().doOperation(0)
    }
  }
}
