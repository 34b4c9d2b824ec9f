/*
 * Deferred UI work whose branch is picked by kind: 0 fills the mine fragment's tab bar, and any
 * other value finishes a pull-to-refresh on a RefreshRecyclerView. The target is cast to the type
 * its branch expects, so a target that doesn't match its kind throws ClassCastException when run.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.drarotia.launcher.R
import com.drarotia.launcher.main.themestore.v2.mine.RefreshRecyclerView
import com.drarotia.launcher.main.themestore.v2.mine.TabMineFragment
import kotlin.collections.arrayListOf

class MineTabRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // Fills the tab bar of the mine fragment
            0 -> {
                val fragment = target as TabMineFragment
                // A detached fragment is skipped, so its binding is never touched.
                if (fragment.isDetached) return
                val items = arrayListOf(
                    fragment.getString(R.string.mine_mini_program_wallpaper),
                    fragment.getString(R.string.theme),
                    fragment.getString(R.string.dynamic),
                    fragment.getString(R.string.wallpaper),
                    fragment.getString(R.string.lock),
                )
                fragment.binding.tabContainer.setOnItemClickListener(TabChangeAction(fragment))
                fragment.binding.tabContainer.setData(items)
            }

            // Ends the refresh and slides the header back out of view
            else -> {
                val view = target as RefreshRecyclerView
                view.finishRefresh()
                // Moves the header up by its own height over 300 ms, so a header of 120 px ends at
                // translationY -120.
                view.headerView.animate().translationY(-view.headerHeight.toFloat()).setDuration(300).start()
            }
        }
    }

}
