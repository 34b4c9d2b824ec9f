/*
 * Shows one designer's wallpapers as a paged grid and reports taps to the parent as fragment
 * results. Paging data from the activity-scoped model feeds the adapter. The adapter's load states
 * are turned back into the model's empty, idle, loading and error states, which the loading view
 * draws from uiState. The grid is sized only after the first layout pass, because the landscape
 * column count needs the measured width. Subclasses change the data source by overriding
 * viewModel.
 */
package com.drarotia.launcher.main.themestore.user

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.databinding.LayoutFragmentTabUserWallpaperBinding
import com.drarotia.launcher.main.themestore.v2.wallpaper.TabWallpaperAdapter
import kotlin.math.max
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.drarotia.launcher.base.paging.toStateError
import com.drarotia.launcher.main.themestore.v2.wallpaper.WallpaperModel
import com.drarotia.launcher.main.themestore.v2.wallpaper.WallpaperModelFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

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
		// Adding one spacing on top accounts for n columns having n-1 gaps; with a 1000px width,
		// 8px spacing and 226px columns, 1008/234 gives 4 columns.
		val spanCount = (totalWidth + spacing) / (addingWidth + spacing)
		// A width narrower than one column, or zero, would give 0 spans, so at least one column is
		// kept.
		layoutManager.spanCount = max(1, spanCount)
		itemDecoration = GridSpacingItemDecoration(
				max(1, spanCount), spacing, spacing, false)
	}
	// Walking backwards keeps indexes valid while removing. Clearing old spacing decorations stops
	// repeated binds from adding their gaps together.
	for (i in binding.recyclerView.itemDecorationCount - 1 downTo 0) {
		if (binding.recyclerView.getItemDecorationAt(i) is GridSpacingItemDecoration) binding.recyclerView.removeItemDecorationAt(i)
	}
	binding.recyclerView.addItemDecoration(itemDecoration)
}

open class TabDesignerWallpaperFragment : Fragment() {

    /**
     * The model is scoped to the activity, so the arguments read here only count when the model is
     * first created.
     */
    open val viewModel: WallpaperModel by activityViewModels<WallpaperModel> {
        WallpaperModelFactory(0, false, arguments?.getInt("key-user-id"))
    }
    /**
     * The binding is created once per fragment instance and the same views are returned each time
     * the view is created again.
     */
    private val binding by lazy { LayoutFragmentTabUserWallpaperBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current orientation is written into the filter before any list is collected, so the
        // model can load data for it.
        with(viewModel.filterFlow) { value = value.copy(orientation = resources.configuration.orientation) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click is sent as the current-clicked-wallpaper result, which the profile's tab
        // listener turns into a detail feed.
        val adapter = TabWallpaperAdapter { _, index ->
            setFragmentResult(
                "current-clicked-wallpaper", bundleOf(
                    "wallpaper-type" to viewModel.initialOrder,
                    "initial-index" to index
                )
            )
        }
        val recyclerView = binding.recyclerView
        // Bind the adapter once the list has been laid out
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bindAdapter(binding, adapter)
                // The listener removes itself, so the grid is set up only once, at the first
                // layout after the view is created.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        val items = viewModel.wallpapers
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops a pending submit when a newer PagingData arrives.
                items.collectLatest { adapter.submitData(it) }
            }
        }

        // Refreshing the adapter starts a new load, and its load states then update the status
        // view through the collector below.
        binding.loadingStatus.onRefreshListener = { adapter.refresh() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { state ->
                    binding.loadingStatus.render(state)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adapter.loadStateFlow.collect { states ->
                    when (val refreshState = states.refresh) {
                        is LoadState.NotLoading -> {
                            // A finished refresh with no items is shown as empty instead of an
                            // empty grid.
                            if (adapter.itemCount == 0) {
                                viewModel.setEmpty()
                            } else {
                                viewModel.setIdle()
                            }
                        }
                        is LoadState.Loading -> {
                            // The loading state is shown only when nothing is on screen, so a
                            // refresh keeps the current list visible.
                            if (adapter.itemCount == 0) {
                                viewModel.setLoading()
                            }
                        }
                        is LoadState.Error -> {
                            // Report the error state, keeping the live paging data so retry works
                            launch { viewModel.setError(toStateError(refreshState.error)) }
                        }
                    }
                    // While a full refresh is running, the prepend and append spinners keep their
                    // last visibility.
                    if (states.refresh !is LoadState.Loading) {
                        binding.prependProgress.isVisible = states.prepend is LoadState.Loading
                        binding.appendProgress.isVisible = states.append is LoadState.Loading
                    }
                }
            }
        }
    }

    companion object
}
