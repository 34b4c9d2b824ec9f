/*
 * Opens a wallpaper detail feed when a wallpaper is clicked, and supplies tab titles for
 * ThemeStoreFragmentV2. A result under the clicked-wallpaper key stacks a
 * WallpaperDetailFeedFragment, carrying that same bundle, over the owner's wallpaperFeed
 * container. Tab titles are read by position from the owner's tabTitles array.
 */
package com.drarotia.launcher.main.themestore.v2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFeedFragment

class ThemeCallbacks(
    val owner: ThemeStoreFragmentV2,
) : FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy {

    companion object {
        const val KEY_CURRENT_CLICKED_WALLPAPER = "current-clicked-wallpaper"
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        when (key) {
            KEY_CURRENT_CLICKED_WALLPAPER -> {
                // The transaction goes on the child back stack, so the owner's back handler pops
                // this detail feed before the store itself is left. Keys other than this one are
                // ignored.
                owner.childFragmentManager
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(
                        owner.binding.wallpaperFeed.id, WallpaperDetailFeedFragment().also {
                            it.arguments = bundle
                        }
                    )
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The position indexes tabTitles directly, so the pager must never have more pages than
        // that array has entries.
        tab.setText(owner.getString(owner.tabTitles[position]))
    }
}
