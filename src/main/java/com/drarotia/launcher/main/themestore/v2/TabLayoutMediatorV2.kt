package com.drarotia.launcher.main.themestore.v2

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Links a TabLayout to a ViewPager2: one tab per page, each set up by tabConfigurationStrategy,
 * and selecting a tab or swiping a page keeps the two in step once attach() is called.
 */
class TabLayoutMediatorV2(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy,
) {

    private val mediator = TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy)

    fun attach() {
        mediator.attach()
    }
}
