package com.drarotia.launcher.main.appstore.port

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class CommonTabLayout(
    context: Context,
    attrs: AttributeSet?,
) : TabLayout(context, attrs) {

    /**
     * Calls the base n first, then throws NullPointerException when tab or its g is null.
     */
    override fun n(tab: TabLayout.Tab?, update: Boolean) {
        super.n(tab, update)

        // Both the tab and its g field are required to be set here
        tab!!.g!!
    }
}
