/*
 * Click handler that asks the fragment to hide its action group, dropping any click that
 * isFastClick flags as too fast.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick

class LandMusicLyricHideClick(private val fragment: LandMusicLyricNormalPluginFragment) :
  View.OnClickListener {

  override fun onClick(view: View) {
    if (isFastClick()) return
    fragment.hideActionGroup()
  }
}
