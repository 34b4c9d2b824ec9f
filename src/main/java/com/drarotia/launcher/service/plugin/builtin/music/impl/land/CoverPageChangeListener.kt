/*
 * Copies the cover pager's position into the fragment, saves it under key_lyric_cover_page_index
 * and then refreshes the icons, so the icons depend on the index saved just before.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils

class CoverPageChangeListener(val fragment: Theme3LandMusicLyricNormalPluginFragment) : ViewPager.OnPageChangeListener {
    /**
     * Runs on every scroll frame, so the save and the refresh repeat many times during a single
     * swipe; position is the leftmost visible page, for example 0 while dragging from page 0 to
     * page 1.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        fragment.coverPageIndex = position
        SPUtils.getInstance().put("key_lyric_cover_page_index", fragment.coverPageIndex)
        //更新图标显示
        fragment.updateIconVisibility()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {

    }
}
