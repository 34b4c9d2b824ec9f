/*
 * Gives ViewPager2 one new MapListFragment per tab title, with its page index stored under the
 * "tab" argument; the titles only set the page count.
 */
package com.drarotia.launcher.theme.component.drive

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: Array<String>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        val fragment = MapListFragment()
        val bundle = Bundle()
        bundle.putInt("tab", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
}
