/*
 * Shows one type of wallpaper as an endlessly paged grid fed by WallpaperItemViewModel. Each
 * emission of the view model's wallpapers LiveData replaces the adapter's whole list and refreshes
 * its hasMore flag. Binding the last item calls back into the fragment, which advances the page
 * and requests more unless isLoading is already set. While attached to the window, each holder
 * observes the current wallpaper in WallpaperService to show or hide its "used" mark.
 */
package com.drarotia.launcher.main.wallpaper.item

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.R
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.service.wallpaper.WallpaperService
import databinding.ItemViewBinding
import ext.dp
import ext.hide
import ext.load
import ext.show
import wallpaper.WallpaperClickListener
import wallpaper.WallpaperItemViewModel

class WallpaperItemFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to the fragment, not its view, so the list and page survive view recreation; the null
     * check before the first request relies on this.
     */
    val viewModel: WallpaperItemViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.wallpaper_item_fragment

    override fun initView() {
        val root = rootView
        // Fails fast with the resource name if the layout lacks the data_grid view.
        val recyclerView = ViewBindings.findChildViewById<AutofitGridRecyclerView>(root, R.id.data_grid)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.data_grid)
            )
        val adapter = WallpaperAdapter()
        recyclerView.adapter = adapter
        // Dropping the adapter when the view goes away detaches every attached child, so each
        // holder removes its service observer.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })
        // Only the horizontal padding changes; the 9 dp side padding sits beside the decoration's
        // 9 dp item offsets.
        recyclerView.setPadding(
            recyclerView.dp(9), recyclerView.paddingTop,
            recyclerView.dp(9), recyclerView.paddingBottom
        )
        recyclerView.addItemDecoration(GridSpacingItemDecoration(recyclerView))

        // A missing "key_type" argument becomes an empty type.
        viewModel.type = arguments?.getString("key_type") ?: ""
        // The grid shows exactly the latest emitted list, so a shorter or null emission removes
        // items already shown.
        viewModel.wallpapers.observe(viewLifecycleOwner) { list: List<SFWallpaper>? ->
            adapter.hasMore = viewModel.hasMore
            adapter.wallpapers.clear()
            list?.let { wallpapers ->
                adapter.wallpapers.addAll(wallpapers)
            }
            // This rebinds visible items, and rebinding the last one can fire onLoadMore again;
            // the isLoading check prevents a second page advance.
            adapter.notifyDataSetChanged()
        }

        // Request the next page unless a request is already running
        adapter.onLoadMore = {
            if (!viewModel.isLoading) {
                // The page is advanced before request() is called, and isLoading is set in the
                // same step.
                viewModel.page++
                viewModel.isLoading = true
                viewModel.request()
            }
        }

        // Requests the first page only when no list exists yet, so a recreated view reuses the
        // retained list.
        if (viewModel.wallpapers.value == null) {
            viewModel.isLoading = true
            viewModel.request()
        }
    }

    class WallpaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val wallpapers = ArrayList<SFWallpaper>()
        var hasMore = false
        /**
         * Set by the fragment; stays null, and loading never triggers, if nothing assigns it.
         */
        var onLoadMore: (() -> Unit)? = null

        override fun getItemCount(): Int = wallpapers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.wallpaper_item, parent, false)
            // The id is updated before each lookup so the exception names the first view that is
            // missing.
            var id = R.id.image
            val image = ViewBindings.findChildViewById<ImageView>(view, id)
            if (image != null) {
                id = R.id.data
                val data = ViewBindings.findChildViewById<TextView>(view, id)
                if (data != null) {
                    id = R.id.used
                    val used = ViewBindings.findChildViewById<ImageFilterView>(view, id)
                    if (used != null) {
                        return WallpaperItemViewHolder(
                            ItemViewBinding(view as ConstraintLayout, image, data, used, 10)
                        )
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder creates only this holder type.
            val holder = viewHolder as WallpaperItemViewHolder
            val wallpaper = wallpapers[position]
            // Kept on the holder so usageTracker can re-check the used state after later service
            // changes.
            holder.wallpaper = wallpaper
            holder.binding.image.let {
                it.load(wallpaper.image.urlThumnail, listener = null) {
                    placeholder(
                        ColorDrawable(
                            runCatching {
                                // The "0x" prefix is swapped for "#", so "0xFF336699" becomes
                                // "#FF336699"; an unparsable or missing value falls back to a
                                // transparent placeholder.
                                Color.parseColor(wallpaper.image.avgColor.replace("0x", "#"))
                            }.getOrNull() ?: Color.TRANSPARENT
                        )
                    )
                }
            }
            holder.updateUsedState(wallpaper)
            // A count of 0 or less sets empty text, which also clears text left by a recycled
            // holder.
            holder.binding.data.text = if (wallpaper.useCount > WallpaperItemViewHolder.ZERO_VALUE) {
                holder.binding.data.context.getString(
                    R.string.wallpaper_use_count, wallpaper.useCount.toString()
                )
            } else ""
            holder.binding.root.setOnClickListener(WallpaperClickListener(wallpaper))
            // Binding the last item triggers loading of the next page
            if (hasMore && position >= wallpapers.size - 1) onLoadMore?.invoke()
        }

        override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
            val holder = viewHolder as WallpaperItemViewHolder
            // observeForever has no lifecycle, so each attach must be paired with the removal on
            // detach; LiveData also delivers any existing value at once, refreshing the mark.
            WallpaperService.getInstance().current.observeForever(holder.usageTracker)
        }

        override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
            val holder = viewHolder as WallpaperItemViewHolder
            WallpaperService.getInstance().current.removeObserver(holder.usageTracker)
        }
    }

    class WallpaperItemViewHolder(
        val binding: ItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val ZERO_VALUE = 0
        }

        /**
         * Null until the holder is first bound, which leaves the used mark hidden.
         */
        var wallpaper: SFWallpaper? = null

        /**
         * A single Observer instance per holder, so the same object is added on attach and removed
         * on detach; it ignores the emitted value and re-reads the service.
         */
        val usageTracker = Observer<Any?> { updateUsedState(wallpaper) }

        fun updateUsedState(wallpaper: SFWallpaper?) {
            binding.used.apply {
                // The mark shows only when the wallpaper has a non-empty id equal to the id of the
                // service's current wallpaper.
                if (wallpaper != null && wallpaper.id.isNotEmpty() &&
                    WallpaperService.getInstance().current.value?.wallpaper?.id == wallpaper.id
                ) show() else hide()
            }
        }
    }
}
