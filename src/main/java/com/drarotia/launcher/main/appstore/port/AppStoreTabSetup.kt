/*
 * Names each tab from the fragment's kindArray as TabLayoutMediator builds the tabs, calling
 * onConfigureTab once per page position.
 */
package com.drarotia.launcher.main.appstore.port

import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.drarotia.launcher.databinding.LayoutFragmentAppstorePortraitBinding

class AppStoreTabSetup(private val binding: LayoutFragmentAppstorePortraitBinding, private val fragment: AppStoreFragmentPortrait) : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            LogUtils.d("tabLayoutMediaCator___${tab.view}")
            // kindArray needs an entry for every page position, or this lookup throws.
            tab.setText(fragment.kindArray[position])
        }
    }
