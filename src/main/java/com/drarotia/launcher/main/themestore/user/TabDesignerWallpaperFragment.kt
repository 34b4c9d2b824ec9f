package com.drarotia.launcher.main.themestore.user

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.databinding.LayoutFragmentTabUserWallpaperBinding
import com.drarotia.launcher.main.themestore.v2.wallpaper.TabWallpaperAdapter
import kotlin.math.max

// Portrait uses a fixed three-column grid; landscape fits as many 226dp columns as the width allows.
private fun bindAdapter(binding: LayoutFragmentTabUserWallpaperBinding, adapter: TabWallpaperAdapter) {
	binding.recyclerView.adapter = adapter
	val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
	val spacing = 8.dpToPx(binding.recyclerView)
	val totalWidth = binding.recyclerView.width
	val addingWidth = 226.dpToPx(binding.recyclerView)

	val itemDecoration: RecyclerView.ItemDecoration
	if (binding.root.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
		layoutManager.spanCount = 3
		itemDecoration = GridSpacingItemDecoration(3, spacing, spacing, false)
	} else {
		// Each column needs its width plus one gap, and the last column has no trailing gap. Hence
		// the spacing added to the total: 1000px width, 16px spacing, 452px items gives 1016 / 468
		// = 2 columns.
		val spanCount = (totalWidth + spacing) / (addingWidth + spacing)
		// Narrower than one column the division gives 0, so keep at least one.
		layoutManager.spanCount = max(1, spanCount)
		itemDecoration = GridSpacingItemDecoration(
				max(1, spanCount), spacing, spacing, false)
	}
	binding.recyclerView.addItemDecoration(itemDecoration)
}
