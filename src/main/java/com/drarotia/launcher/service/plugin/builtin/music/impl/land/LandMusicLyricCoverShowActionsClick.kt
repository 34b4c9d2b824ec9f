/*
 * Click handler that calls the fragment's showActionGroup, first dropping clicks that isFastClick
 * treats as too rapid.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick

class LandMusicLyricCoverShowActionsClick(
  private val fragment: LandMusicLyricNormalPluginFragment
) : View.OnClickListener {

  override fun onClick(view: View) {
    if (isFastClick()) return
    fragment.showActionGroup()
  }
}
