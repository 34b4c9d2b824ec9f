package com.drarotia.launcher.main.appstore.port

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drarotia.launcher.base.page.BaseFragment

class AppStorePortFragmentStateAdapter(fragment: AppStoreFragmentPortrait) : FragmentStateAdapter(fragment) {
    /**
     * Each page is created once, with the adapter. createFragment hands back the same instance for
     * a position every time.
     */
    private val fragments = arrayListOf<BaseFragment>(
        RecommendFragment(),
        ClassifyFragment(),
        TopFragment(),
        AppManagerFragment()
    )

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
