/*
 * If a click passes isFastClick, passes the binding's icon view to VisualizeUtils.toggle, then
 * posts a sticky "change_visualize" event through BusUtils.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutFragmentPluginLandMusicLyricNormalBinding
import com.drarotia.launcher.service.plugin.builtin.music.impl.utils.VisualizeUtils

class LandMusicLyricVisualizeClick(
  private val binding: LayoutFragmentPluginLandMusicLyricNormalBinding
) : View.OnClickListener {

  override fun onClick(view: View) {
    if (isFastClick()) return
    VisualizeUtils.toggle(binding.icon)
    // Because the post is sticky, subscribers that register after the click still receive this
    // latest event.
    BusUtils.postSticky("change_visualize")
  }
}
