/*
 * Records the ViewPager's current page in the fragment and saves it with SPUtils under
 * key_lyric_cover_page_index. Only onPageScrolled acts; the other callbacks are empty.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils

class PortLyricPageListener(val fragment: PortMusicLyricNormalPluginFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(position: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Runs on every scroll frame, so the index is rewritten many times per drag. Position is
        // the leftmost visible page, e.g. 1 while sliding from page 1 to 2 at offset 0.4.
        fragment.currentPageIndex = position
        SPUtils.getInstance().put("key_lyric_cover_page_index", fragment.currentPageIndex)
    }

    override fun onPageSelected(position: Int) {
    }

}
