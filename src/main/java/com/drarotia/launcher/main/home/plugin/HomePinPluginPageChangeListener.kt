/*
 * Keeps the panel's currentPage in step with the selected banner page, so the next play click
 * resumes on that page; scroll callbacks are ignored.
 */
package com.drarotia.launcher.main.home.plugin

import com.youth.banner.listener.OnPageChangeListener

internal class HomePinPluginPageChangeListener(private val plugin: HomePinPluginAI) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        plugin.currentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
