package com.drarotia.launcher.main.appmanager

import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drarotia.launcher.base.page.BaseFragment

/**
 * Pages of the app manager; each page gets fresh empty arguments when it is created.
 */
class AppManagerPagerAdapter(
    fragment: AppManagerFragment, private val fragments: ArrayList<BaseFragment>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = fragments.size

    /**
     * Returns the list's own instance, so a later call for the same position gets the same
     * fragment back, not a new one.
     */
    override fun createFragment(position: Int) = (fragments[position]).apply {
        arguments = Bundle()
    }
}
