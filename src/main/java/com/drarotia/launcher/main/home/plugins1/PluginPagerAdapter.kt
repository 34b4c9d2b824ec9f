/*
 * Supplies ViewPager2 with fragments from a prebuilt list; each element must be a Fragment, or
 * createFragment throws a ClassCastException.
 */
package com.drarotia.launcher.main.home.plugins1

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PluginPagerAdapter(val items: ArrayList<out Any>, fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int) = items[position] as Fragment
    override fun getItemCount() = items.size
}
