/*
 * Copies the ViewPager position into the fragment's pageIndex and stores it with SPUtils under
 * "key_lyric_cover_page_index".
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils

class LandMusicLyricPageChangeListener(
  private val fragment: LandMusicLyricNormalPluginFragment
) : ViewPager.OnPageChangeListener {

  override fun onPageScrolled(
    position: Int, positionOffset: Float,
    positionOffsetPixels: Int
  ) {
    // This runs on every scroll callback, not only on selection, so it writes many times during a
    // drag. Position is the first page shown, so dragging from page 1 toward 0 stores 0.
    fragment.pageIndex = position
    SPUtils.getInstance().put(
      "key_lyric_cover_page_index",
      fragment.pageIndex
    )
  }

  override fun onPageScrollStateChanged(state: Int) {}

  override fun onPageSelected(position: Int) {}
}
