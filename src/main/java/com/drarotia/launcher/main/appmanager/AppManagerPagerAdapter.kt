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
     * Returns a new instance of the page's class on every call and keeps it in the list in
     * place of the earlier one.
     */
    override fun createFragment(position: Int) = (fragments[position].javaClass.getDeclaredConstructor().newInstance()).apply {
        arguments = Bundle()
        fragments[position] = this
    }
}
