/*
 * Page listener that copies the ViewPager position into the fragment's pageIndex and writes it to
 * SPUtils under key_lyric_cover_page_index.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils

internal class LandLyricPageChangeListener(
    private val fragment: LandMusicLyricNormalPluginFragment,
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        // Persist the current page so it can be restored later
        fragment.pageIndex = position
        // This runs on every scroll callback rather than on selection, so the value is written
        // repeatedly while a swipe is in progress.
        SPUtils.getInstance().put("key_lyric_cover_page_index", fragment.pageIndex)
    }

    override fun onPageSelected(position: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit
}
