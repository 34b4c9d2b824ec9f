/*
 * Runnable whose work depends on kind. Kinds 0 and 1 fit a grid of widget or app items to the
 * RecyclerView's current width and attach the owner's adapter. Kind 2 delegates to
 * AddPluginView.setupRecycler. Any other kind sizes a PluginCell's image and loads the plugin
 * cover with Glide. The two untyped arguments are cast per kind, so the caller must pass the
 * matching binding and owner, or a String key and a Theme.UserThemePlugin for the cell case.
 * Widths are read at run time, so before layout they are 0.
 */
package com.drarotia.launcher.theme.component.center

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.sf.base.Theme
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.theme.component.databinding.LayoutViewAddAppBinding
import com.drarotia.launcher.theme.component.databinding.LayoutViewAddAppWidgetBinding
import com.drarotia.launcher.theme.component.databinding.LayoutViewAddPluginBinding
import android.graphics.drawable.Drawable

class DeferredLayoutTask(
    private val target: ViewGroup,
    private val arg1: Any,
    private val arg2: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        val parent = target
        val binding = arg1
        val owner = arg2
        when (kind) {
            0 -> {
                val recycler = parent as RecyclerView
                val view = binding as LayoutViewAddAppWidgetBinding
                val component = owner as AddAppWidgetView
                // Widget items are laid out 150 dp wide. Only the gap differs by orientation: 8 dp
                // in portrait, 16 dp in landscape.
                val grid = recycler.layoutManager as GridLayoutManager
                val decoration =
                    if (view.rootLayout.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        val gap = dpToPx(8, recycler)
                        val itemWidth = dpToPx(150, recycler)
                        // n items with n-1 gaps fit when n*(item+gap) is at most width+gap.
                        // Example at density 3: a 1080 px list with 24 px gaps and 450 px items
                        // gives 1104/474 = 2 columns. A list narrower than one item gives 0, which
                        // GridLayoutManager rejects as a span count.
                        val count = (recycler.width + gap) / (itemWidth + gap)
                        grid.spanCount = count
                        // The decoration receives the same count as the layout manager, so its
                        // spacing matches the columns.
                        GridSpacingItemDecoration(count, gap, gap, false)
                    } else {
                        val gap = dpToPx(16, recycler)
                        val itemWidth = dpToPx(150, recycler)
                        val count = (recycler.width + gap) / (itemWidth + gap)
                        grid.spanCount = count
                        GridSpacingItemDecoration(count, gap, gap, false)
                    }
                recycler.addItemDecoration(decoration)
                recycler.adapter = component.appWidgetItemAdapter
            }

            1 -> {
                val recycler = parent as RecyclerView
                val view = binding as LayoutViewAddAppBinding
                val component = owner as AddAppView
                val grid = recycler.layoutManager as GridLayoutManager
                val decoration =
                    if (view.rootLayout.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        val gap = dpToPx(8, recycler)
                        // App items are 100 dp wide. At density 3 a 1080 px list gives 1104/324 =
                        // 3 columns in portrait.
                        val itemWidth = dpToPx(100, recycler)
                        val count = (recycler.width + gap) / (itemWidth + gap)
                        grid.spanCount = count
                        GridSpacingItemDecoration(count, gap, gap, false)
                    } else {
                        val gap = dpToPx(16, recycler)
                        val itemWidth = dpToPx(100, recycler)
                        val count = (recycler.width + gap) / (itemWidth + gap)
                        grid.spanCount = count
                        GridSpacingItemDecoration(count, gap, gap, false)
                    }
                recycler.addItemDecoration(decoration)
                recycler.adapter = component.adapter
            }

            2 -> AddPluginView.setupRecycler(
                parent as RecyclerView,
                binding as LayoutViewAddPluginBinding,
                owner as AddPluginView
            )

            else -> {
                val cell = parent as PluginCell
                val snapshotKey = binding as String
                val plugin = owner as Theme.UserThemePlugin
                val currentKey = cell.currentPluginKey
                val imageView = cell.pluginImageView
                val config = cell.gridConfig
                // Skip if the cell has been rebound to another plugin meanwhile.
                if (currentKey == snapshotKey) {
                    // Unlike AppWidgetBindTask, the orientation test and the aspect ratio come
                    // from the plugin's span counts, not from pixel sizes. Example: a span of 2 by
                    // 1 on 100 by 120 px cells gives w 200 and h 120 with ratio 2. In a 150 px
                    // frame the width is clamped, giving 150 by 75.
                    val S = cell.frameLayout.width
                    val ratio = plugin.sizeW.toFloat() / plugin.sizeH
                    val w = config.cellWidth * plugin.sizeW
                    val h = config.cellHeight * plugin.sizeH
                    val sizePair: Pair<Int, Int> = if (plugin.sizeW >= plugin.sizeH) {
                        if (w >= S) S to ((S / ratio).toInt()) else w to h
                    } else {
                        if (h >= S) ((S * ratio).toInt()) to S else w to h
                    }
                    imageView.layoutParams.width = sizePair.first
                    imageView.layoutParams.height = sizePair.second
                    // Glide decodes at the full span size w by h, even when the view was clamped
                    // smaller above.
                    Glide.with(cell.context).load(plugin.cover)
                        .fitCenter()
                        .override(w, h)
                        .into(
                            object : CustomViewTarget<AppCompatImageView, Drawable>(imageView) {
                                // On failure the image keeps whatever it showed before.
                                override fun onLoadFailed(errorDrawable: Drawable?) = Unit

                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    // Checked again because the load finishes asynchronously, and
                                    // the cell may have been rebound by then.
                                    if (cell.currentPluginKey == snapshotKey) {
                                        cell.snapshotView.setImageDrawable(resource)
                                        cell.previewDrawable = resource
                                    }
                                }

                                // When Glide clears the request, the placeholder is shown and
                                // previewDrawable is reset, but only if the cell still shows this
                                // plugin.
                                override fun onResourceCleared(placeholder: Drawable?) {
                                    if (cell.currentPluginKey == snapshotKey) {
                                        cell.snapshotView.setImageDrawable(placeholder)
                                        cell.previewDrawable = null
                                    }
                                }
                            }
                        )
                }
            }
        }
    }
}
