/*
 * If a click passes the isFastClick check, sends operation code 2 to the QQMusicCarController
 * singleton, then plays the fragment's rotateAnimation on the cover view.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

class LandMusicLyricPreviousClick(private val fragment: LandMusicLyricNormalPluginFragment) :
  View.OnClickListener {

  override fun onClick(view: View) {
    if (isFastClick()) return
    QQMusicCarController.getInstance().doOperation(2)
    // When coverView is null, the animation is skipped, but the operation has already been sent.
    fragment.coverView?.startAnimation(fragment.rotateAnimation)
  }
}
