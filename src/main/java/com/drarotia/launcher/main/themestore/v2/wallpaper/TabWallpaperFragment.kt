/*
 * Shows a wallpaper grid with tag, ratio and order filters, all backed by an activity-scoped
 * WallpaperModel. Each filter choice writes a modified copy of viewModel.filterFlow, while
 * PagingData from viewModel.wallpapers is submitted to TabWallpaperAdapter. The adapter's load
 * states are turned into model states (loading, empty, idle, error), and uiState is rendered into
 * loadingStatus. The grid is configured on the first global layout, because its landscape column
 * count depends on the measured width. A wallpaper click publishes a fragment result with the
 * model's initialOrder and the clicked index.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.databinding.LayoutFragmentTabWallpaperBinding
import kotlin.math.max
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.paging.toStateError
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Portrait always uses 3 columns. Landscape fits as many cells as the width allows: n cells and
 * n-1 gaps fit when n*(cell+gap) <= width+gap. For example, if dpToPx gives 16 for the gap and 452
 * for the cell, a width of 2000 gives (2000+16)/(452+16) = 4 columns by integer division.
 */
private fun bindAdapter(
    binding: LayoutFragmentTabWallpaperBinding,
    adapter: TabWallpaperAdapter
) = with(binding) {
    recyclerView.adapter = adapter
    val globalSpacing = dpToPx(8, recyclerView)
    val gridLayoutManager = (recyclerView.layoutManager as GridLayoutManager)
    // The width is only valid after layout; read earlier it would be 0 and the landscape count
    // would fall to the minimum of 1.
    val rvWidth = recyclerView.width

    val isPortrait = root.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    when {
        isPortrait -> {
            gridLayoutManager.spanCount = 3
        }
        else -> {
            val defaultWidth = dpToPx(226, recyclerView)
            val spanCount = (rvWidth + globalSpacing) / (defaultWidth + globalSpacing)
            // GridLayoutManager rejects a span count below 1
            gridLayoutManager.spanCount = max(1, spanCount)
        }
    }
    // Earlier spacing decorations are removed, walking backward so removals don't shift the
    // indices still to visit, so that calling this again on the same RecyclerView doesn't stack
    // spacing.
    for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
        if (recyclerView.getItemDecorationAt(i) is GridSpacingItemDecoration) recyclerView.removeItemDecorationAt(i)
    }
    recyclerView.addItemDecoration(
        GridSpacingItemDecoration(
            spanCount = if (isPortrait) 3 else max(1, gridLayoutManager.spanCount),
            spacing = globalSpacing,
            edgeSpacing = globalSpacing,
            includeEdge = false,
        )
    )
}

open class TabWallpaperFragment : Fragment() {

    companion object

    /**
     * The lazy binding lives as long as the fragment, so each onCreateView returns the same view
     * tree.
     */
    val binding by lazy { LayoutFragmentTabWallpaperBinding.inflate(layoutInflater) }
    private val showTabItems = true
    /**
     * Being open lets subclasses supply their own model; the model itself is shared with the host
     * activity.
     */
    open val viewModel: WallpaperModel by activityViewModels {
        WallpaperModelFactory(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orientation = resources.configuration.orientation
        // The current orientation is written into the filter before any view exists, so the first
        // query already carries it; copy leaves the other conditions unchanged.
        viewModel.filterFlow.value = viewModel.filterFlow.value.copy(orientation = orientation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!showTabItems) hide(binding.tabItemsContainer)
        // The clicked item is ignored; the result carries only the model's initialOrder under
        // "wallpaper-type" and the index under "initial-index".
        val wallpaperAdapter = TabWallpaperAdapter { _, initialIndex ->
            setFragmentResult("current-clicked-wallpaper",
                bundleOf((Pair("wallpaper-type", viewModel.initialOrder)),
                    Pair("initial-index", initialIndex)
                )
            )
        }
        // Binding waits until the RecyclerView has been laid out and has a real width; the
        // listener then removes itself so it runs only once.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    bindAdapter(binding, wallpaperAdapter)
                    binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
        binding.tabItemsContainer.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // This guards against the layout callback arriving after the fragment has left
                    // its host. Each tags emission resets the tabs and installs a click handler
                    // that captures that tag list.
                    if (isAdded && !isDetached) {
                        viewModel.tags.observe(viewLifecycleOwner) { tags ->
                            binding.tabItemsContainer.setTabs(tags.map { it.name })
                            // A click maps the tab name back to a type through findTypeByName,
                            // then filters by that tag. It also replaces the options, which the
                            // options observer below uses to show or hide the order filter.
                            binding.tabItemsContainer.onItemClickListener = {
                                val type = findTypeByName(it, tags)
                                viewModel.filterFlow.value =
                                    viewModel.filterFlow.value.copy(tag = type)
                                viewModel.options.value = type.getOptionsList()
                            }
                        }
                    }
                    binding.tabItemsContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
        // An empty ratio list changes nothing here, so the ratio filter keeps its earlier
        // visibility and contents; the order filter, by contrast, is hidden when empty.
        viewModel.ratios.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                show(binding.allRatioFilter)
                // Choosing a ratio updates selectedRatio, which the observer below pushes back
                // into currentRatio, and adds the ratio to the query.
                binding.allRatioFilter.onFilterListener = {
                    viewModel.selectedRatio.value = it
                    viewModel.filterFlow.value = viewModel.filterFlow.value.copy(ratio = it)
                }
                binding.allRatioFilter.ratioList.clear()
                binding.allRatioFilter.ratioList.addAll(it)
            }
        }
        viewModel.options.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                show(binding.allOrderFilter)
                show(binding.allOrderFilter)
                binding.allOrderFilter.onFilterListener = {
                    viewModel.currentOrder.value = it
                    viewModel.filterFlow.value = viewModel.filterFlow.value.copy(orderBy = it)
                }
                binding.allOrderFilter.orderList.clear()
                binding.allOrderFilter.orderList.addAll(it)
            } else {
                hide(binding.allOrderFilter)
            }
        }
        viewModel.selectedRatio.observe(viewLifecycleOwner) {
            binding.allRatioFilter.currentRatio = it
        }
        viewModel.currentOrder.observe(viewLifecycleOwner) {
            binding.allOrderFilter.currentOrder = it
        }
        val wallpapers = viewModel.wallpapers
        // repeatOnLifecycle stops collection when the view stops and restarts it on start.
        // collectLatest cancels an unfinished submitData when newer PagingData arrives.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                wallpapers.collectLatest {
                    wallpaperAdapter.submitData(it)
                }
            }
        }
        // If tags or ratios never loaded, a retry fetches the types again; otherwise it
        // invalidates the current paging source so Paging reloads from the start. A null source
        // makes the retry do nothing.
        binding.loadingStatus.onRefreshListener = {
            if (viewModel.tags.value.isNullOrEmpty() || viewModel.ratios.value.isNullOrEmpty()) {
                viewModel.fetchTypes(viewModel.needFilter)
            } else {
                viewModel.repository.pagingSourceHolder.pagingSource?.invalidate()
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest {
                    binding.loadingStatus.render(it)
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Loading is shown only while the list is empty, so items already on screen stay
                // visible during a refresh. An error clears the list, then reports the error in a
                // child coroutine that this collector does not wait for.
                wallpaperAdapter.loadStateFlow.collect {
                    when (val state = it.refresh) {
                        is LoadState.Loading -> {
                            if (wallpaperAdapter.itemCount == 0) viewModel.setLoading()
                        }
                        is LoadState.NotLoading -> {
                            if (wallpaperAdapter.itemCount == 0) viewModel.setEmpty() else viewModel.setIdle()
                        }

                        is LoadState.Error -> {
                            wallpaperAdapter.submitData(PagingData.empty())
                            launch {
                                viewModel.setError(toStateError(state.error))
                            }
                        }
                        else -> {}
                    }
                    // While a full refresh is loading, the edge spinners keep their previous
                    // visibility.
                    if (it.refresh !is LoadState.Loading) {
                        binding.prependProgress.visibility =
                            if (it.prepend is LoadState.Loading) View.VISIBLE else View.GONE
                        binding.appendProgress.visibility =
                            if (it.append is LoadState.Loading) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
