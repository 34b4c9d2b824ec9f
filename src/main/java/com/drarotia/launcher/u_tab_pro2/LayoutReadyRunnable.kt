/*
 * Sizes grid cells from the fixed container's height, so it must run after layout, then resets the
 * component map and starts observing the mediator.
 */
package com.drarotia.launcher.u_tab_pro2

import android.content.res.Configuration

internal class LayoutReadyRunnable(
    private val fragment: UTabPro2Fragment
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        fragment.apply {
            // Landscape splits the height into 6 cells and portrait into 11. For example, a 1100
            // px portrait height gives 100 px cells.
            cellSize =
                (editableBinding.fixedContainer.height / if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6.0f else 11.0f).toInt()
            componentMap = mutableMapOf()
            mediatorLiveData.observe(
                viewLifecycleOwner,
                mediatorObserver
            )
        }
    }
}
