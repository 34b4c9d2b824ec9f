/*
 * Handles TabLayout selection callbacks: selecting or unselecting a tab throws
 * NullPointerException, while reselecting does nothing.
 */
package com.drarotia.launcher.main.appstore.port

import com.google.android.material.tabs.TabLayout

class TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        throw  NullPointerException()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        throw  NullPointerException()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        /**do nothing*/
    }
}
