package com.drarotia.launcher.main.appstore.port

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class CommonTabLayout(
    context: Context,
    attrs: AttributeSet?,
) : TabLayout(context, attrs) {

    /**
     * Calls the base selectTab first; a null tab or tab view is accepted.
     */
    override fun selectTab(tab: TabLayout.Tab?, update: Boolean) {
        super.selectTab(tab, update)

        // The tab and its view may be null here
        tab?.view
    }
}
