package com.drarotia.launcher.main.appstore.port

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class CommonTabLayout(
    context: Context,
    attrs: AttributeSet?,
) : TabLayout(context, attrs) {

    /**
     * Calls the base selectTab first, then throws NullPointerException when tab or its view is null.
     */
    override fun selectTab(tab: TabLayout.Tab?, update: Boolean) {
        super.selectTab(tab, update)

        // Both the tab and its view are required to be set here
        tab!!.view!!
    }
}
