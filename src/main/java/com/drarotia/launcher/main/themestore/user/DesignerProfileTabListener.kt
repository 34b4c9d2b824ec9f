/*
 * Labels each profile tab from the fragment's title resources by position, and opens a wallpaper
 * detail feed over the profile when a tab reports a click.
 */
package com.drarotia.launcher.main.themestore.user

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFeedFragment

class DesignerProfileTabListener(
		private val fragment: DesignerProfileFragment
) : FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy {
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		tab.text = fragment.getString(fragment.tabTitles[position])
	}

	override fun onFragmentResult(key: String, bundle: Bundle) {
		when (key) {
			"current-clicked-wallpaper" -> {
				val transaction = fragment.childFragmentManager.beginTransaction()
				transaction.setReorderingAllowed(true)
				// The tab's result bundle is passed on unchanged, so the detail feed gets the same
				// wallpaper-type and initial-index values.
				transaction.add(fragment.binding.detailContainer.id, WallpaperDetailFeedFragment().apply {
					arguments = bundle
				})
				// With this back-stack entry, back removes the detail feed and shows the profile
				// again.
				transaction.addToBackStack(null)
				transaction.commit()
			}
		}
	}
}
