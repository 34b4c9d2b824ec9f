/*
 * Shows paged wallpaper search results for the keyword passed in the "search_text" argument, with
 * tabs that switch between live and static wallpapers. onViewCreated sets the first filter in
 * SearchResultViewModel, then collects its paged flows into the adapters while the view is
 * started, and load state listeners toggle the empty image. Grid columns are sized once after the
 * RecyclerView's first layout, and a main-thread runnable re-requests layout after data or tab
 * changes. The adapters, handler and binding are fields that outlive the view, so onDestroyView
 * removes the listeners and pending callbacks registered for each view.
 */
package com.drarotia.launcher.main.themestore.v2.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentSerarchResultBinding
import com.drarotia.launcher.main.location.utils.LogUtil
import com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFragment
import com.drarotia.launcher.main.themestore.v2.theme.TabThemeAdapter
import com.drarotia.launcher.main.themestore.v2.wallpaper.TabWallpaperAdapter
import com.drarotia.launcher.router.navigation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchResultFragment : Fragment() {
    private val tag = "SearchResultFragment"

    /**
     * Inflated once per fragment instance and kept after onDestroyView, so code that runs later
     * checks view before using it.
     */
    internal val binding by lazy { LayoutFragmentSerarchResultBinding.inflate(layoutInflater) }
    private val themeAdapter = TabThemeAdapter()
    /**
     * Clicking a wallpaper navigates to the v2 detail route, passing arguments built from the
     * clicked item; the second callback argument is ignored.
     */
    internal val wallpaperAdapter = TabWallpaperAdapter { item, _ ->
        this.navigation("drarotia://launcher/wallpaper/detail/v2",
            WallpaperDetailFragment.createArguments(item)
        )
    }
    private val viewModel by viewModels<SearchResultViewModel>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted with a delay, so it can run after the view is gone; the view check stops it from
     * touching the binding then.
     */
    private val runnable = Runnable {
        if (view != null) {
            binding.recyclerView.layoutManager?.requestLayout()
            binding.recyclerView.requestLayout()
        }
    }

    /**
     * Passed as forThemes, so tab clicks update the wallpaper filter, not the theme filter.
     */
    private val TYPE = false

    /**
     * The empty image shows only when the refresh load has finished and the adapter holds no
     * items; while loading or after an error it is hidden.
     */
    private val themeLoadStateListener: (CombinedLoadStates) -> Unit = { state ->
        val isEmpty = state.refresh is LoadState.NotLoading && themeAdapter.itemCount == 0
        LogUtil.d(tag, "is loading 2 empty! $isEmpty")
        binding.ivEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private val wallpaperLoadStateListener: (CombinedLoadStates) -> Unit = { state ->
        val isEmpty = state.refresh is LoadState.NotLoading && wallpaperAdapter.itemCount == 0
        LogUtil.d(tag, "is loading empty! $isEmpty")
        binding.ivEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Fits as many 226dp cards with 8dp gaps as the width allows. n cards need n*226+(n-1)*8 dp,
     * so adding one gap to the width lets it divide by 234dp. At 2x density a 1000px list gives
     * (1000+16)/(452+16) = 2 columns. maxOf keeps at least one column for narrow or zero widths.
     * The layout's manager must be a GridLayoutManager, or the cast throws.
     */
    private fun bindAdapter(binding: LayoutFragmentSerarchResultBinding, adapter: TabWallpaperAdapter) {
        binding.recyclerView.adapter = adapter
        val layoutManager = (binding.recyclerView.layoutManager as GridLayoutManager)
        // 计算每行的个数
        val totalWidth = binding.recyclerView.width + 8.dpToPx(binding.recyclerView)
        val totalCardWidth = maxOf(1, totalWidth / (226.dpToPx(binding.recyclerView) + 8.dpToPx(binding.recyclerView)))
        layoutManager.spanCount = totalCardWidth
        // Clears earlier decorations so repeated calls do not stack spacing.
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(totalCardWidth, 8.dpToPx(binding.recyclerView), 8.dpToPx(binding.recyclerView), false)
        )
    }

    /**
     * Keeps the current adapter when it is already the wallpaper adapter, so switching tabs does
     * not reattach it, then queues a relayout.
     */
    private fun showWallpaper() {
        binding.run {
            if (recyclerView.adapter !is TabWallpaperAdapter) {
                recyclerView.adapter = wallpaperAdapter
            }
            handler.post(runnable)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending relayouts; the second call also clears every other callback and message on
        // this handler.
        handler.removeCallbacks(runnable)
        handler.removeCallbacksAndMessages(null)
        // onViewCreated adds these listeners each time a view is created, so removing them here
        // keeps one registration per view.
        themeAdapter.removeLoadStateListener(themeLoadStateListener)
        wallpaperAdapter.removeLoadStateListener(wallpaperLoadStateListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchText = arguments?.getString("search_text") ?: ""
        // Replaces the INVALID filter with the live wallpaper tab, so the wallpaper pager starts
        // loading.
        viewModel.updateFilter("live_wallpaper", searchText, false)
        binding.run {
            // Stays visible until a load state reports a result.
            ivEmpty.visibility = View.VISIBLE
            tvInput.text = searchText
            // Cancel closes the host activity with RESULT_OK; tapping the input closes it without
            // setting a result.
            tvCancel.setOnClickListener {
                // 防止短时间内重复点击
                if (!isThrottled(500L)) {
                    activity?.apply {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                }
            }
            tvInput.setOnClickListener {
                if (!isThrottled(500L)) {
                    activity?.apply {
                        finish()
                    }
                }
            }
            // Tabs are filled after the container's first layout, and the listener removes itself
            // so this runs once per view.
            tabContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    tabContainer.setData(arrayListOf(getString(R.string.dynamic), getString(R.string.wallpaper)))
                    tabContainer.setOnItemClickListener {
                        // Tab labels are matched by their localized strings. Switching from
                        // Dynamic to Wallpaper changes content_type from live_wallpaper to
                        // static_wallpaper, so the filter flow emits and a new search starts.
                        // Tapping the current tab again sets an equal filter, and nothing reloads.
                        when (it) {
                            getString(R.string.wallpaper) -> {
                                showWallpaper()
                                viewModel.updateFilter("static_wallpaper", searchText, TYPE)
                            }

                            getString(R.string.dynamic) -> {
                                showWallpaper()
                                viewModel.updateFilter("live_wallpaper", searchText, TYPE)
                            }
                        }
                    }
                    tabContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // The column count depends on the list width, which is only known after layout; the
        // listener removes itself, so this runs once per view.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bindAdapter(binding, wallpaperAdapter)
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Collects only while the view is at least STARTED and restarts on the next start;
        // collectLatest cancels work for an older PagingData when a new one arrives.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collectLatest {
                    wallpaperAdapter.submitData(it)
                    handler.postDelayed(runnable, 1000)
                }
            }
        }

        // Uses the same pattern for theme results; themeItems emits nothing while the theme filter
        // is INVALID.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.themeItems.collectLatest {
                    themeAdapter.submitData(it)
                    handler.postDelayed(runnable, 1000)
                }
            }
        }

        themeAdapter.addLoadStateListener(themeLoadStateListener)

        wallpaperAdapter.addLoadStateListener(wallpaperLoadStateListener)
    }
}
