/*
 * Loads one page of the episode list for each tab chosen in the episode tab bar.
 */
package com.drarotia.launcher.detail

import com.google.android.material.tabs.TabLayout

internal class EpisodeTabListener(
    val fragment: PlayLetPlayFragment
): TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The tab position is stored before the request. For example, tab 2 stores 2 and requests
        // episodes from 61 (2 * 30 + 1).
        fragment.playLetManager.errorCode = tab.position
        // each tab covers 30 episodes, episode numbers start at 1
        fragment.viewModel.getEpisodeList(
            fragment.videoId,
            tab.position * 30 + 1
        )
    }

    /**
     * Unselect and reselect do nothing, so tapping the current tab does not reload its page.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
