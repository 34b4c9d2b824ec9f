package com.drarotia.launcher.main.appstore.port

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drarotia.launcher.base.page.BaseFragment

class AppStorePortFragmentStateAdapter(fragment: AppStoreFragmentPortrait) : FragmentStateAdapter(fragment) {
    /**
     * The list sets the page count and order. createFragment builds a new instance for a position
     * every time it is asked.
     */
    private val fragments = arrayListOf<BaseFragment>(
        RecommendFragment(),
        ClassifyFragment(),
        TopFragment(),
        AppManagerFragment()
    )

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int): BaseFragment = when (position) {
        0 -> RecommendFragment()
        1 -> ClassifyFragment()
        2 -> TopFragment()
        else -> AppManagerFragment()
    }
}
