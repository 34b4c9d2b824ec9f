/*
 * Shows the user's favorited wallpapers in a paged grid, with tabs that switch the filter type and
 * item clicks that open the wallpaper detail page. onViewCreated wires the tabs and grid only
 * after their first layout pass, then binds the paging source to the adapter once per fragment
 * instance. When the detail page reports back that the wallpaper is no longer favorited,
 * dispatchDataToTargetView adds the last clicked wallpaper to the view model's removed-items
 * state. The list is trimmed locally rather than reloaded.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.page.SuperFragment
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.databinding.LayoutFragmentMineFavoriteBinding
import com.drarotia.launcher.main.location.utils.LogUtil
import com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFragment
import com.drarotia.launcher.main.themestore.v2.wallpaper.MineCollectAdapter
import com.drarotia.launcher.router.navigation

class MineFavoriteFragment : SuperFragment() {

    val TAG = "MineFavoriteFragment"

    /**
     * Set by each item click; dispatchDataToTargetView reads it, so a click must happen before
     * that method takes its removal branch, or access throws.
     */
    lateinit var wallpaper: WallpaperV3

    private val binding by lazy {
        LayoutFragmentMineFavoriteBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<MineFavoriteViewModel>()

    /**
     * Survives view recreation while the fragment instance is kept, so the pager and load-state
     * listener are attached only once, not on every onViewCreated.
     */
    private var pagerBound = false

    private val adapter by lazy {
        MineCollectAdapter { wallpaper, position ->
            this@MineFavoriteFragment.wallpaper = wallpaper

            this@MineFavoriteFragment.navigation("drarotia://launcher/wallpaper/detail/v2",
                WallpaperDetailFragment.createArguments(wallpaper),
            )
        }
    }

    private fun bindAdapter(
        binding: LayoutFragmentMineFavoriteBinding,
        adapter: MineCollectAdapter
    ) {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter

        // Relies on the layout already declaring a GridLayoutManager; the cast throws otherwise.
        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        // Only meaningful after layout, which is why this runs from a global layout listener.
        val width = recyclerView.width
        val spacing = 8.dpToPx(recyclerView)

        val gridSpacingItemDecoration: GridSpacingItemDecoration
        // 竖屏需要特殊处理
        if (binding.root.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val spanCount = 3
            gridLayoutManager.spanCount = spanCount
            gridSpacingItemDecoration = GridSpacingItemDecoration(
                spanCount,
                spacing,
                spacing,
                false,
            )
        } else {
            val itemWidth = 226.dpToPx(recyclerView)
            // Fits as many columns as whole items plus gaps allow, e.g. width 1080px, spacing
            // 16px, item 452px gives 1096/468 = 2 columns; maxOf keeps at least 1 when the width
            // is narrower than one item.
            val spanCount = maxOf(1, (width + spacing) / (itemWidth + spacing))
            gridLayoutManager.spanCount = spanCount
            gridSpacingItemDecoration = GridSpacingItemDecoration(
                spanCount,
                spacing,
                spacing,
                false,
            )
        }
        // Walks backwards because removing shifts later indices; clearing old spacing decorations
        // stops gaps from stacking up when this runs again.
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            if (recyclerView.getItemDecorationAt(i) is GridSpacingItemDecoration) {
                recyclerView.removeItemDecorationAt(i)
            }
        }
        recyclerView.addItemDecoration(gridSpacingItemDecoration)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabContainer = binding.tabContainer
        // Fires after the tab container is laid out; removed on the first call so data and click
        // handling are set only once.
        tabContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val tabData = arrayListOf(
                    getString(R.string.dynamic),
                    getString(R.string.wallpaper),
                    getString(R.string.mine_mini_program_wallpaper_collect),
                )
                binding.tabContainer.setData(tabData)
                binding.tabContainer.setOnItemClickListener {
                    // Cleared on every tab click so that only the collect tab leaves the adapter
                    // tagged.
                    adapter.tag = ""
                    // Matches on the displayed label text, so it depends on the same string
                    // resources used to build the tabs.
                    when (it) {
                        getString(R.string.dynamic) -> {
                            applyFilter("live_wallpaper")
                        }

                        getString(R.string.wallpaper) -> {
                            applyFilter("static_wallpaper")
                        }

                        getString(R.string.mine_mini_program_wallpaper_collect) -> {
                            adapter.tag = "mimi_program"
                            applyFilter("mimi_program")
                        }
                    }
                }

                tabContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        val recyclerView = binding.recyclerView
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bindAdapter(binding, adapter)
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // 页面绑定 pagingData
        if (!pagerBound) {
            viewModel.bindPager(adapter)
        }

        if (!pagerBound) adapter.addLoadStateListener {
            // Empty art shows only when refresh has finished with zero items; while loading or on
            // error it stays hidden.
            val isLoadingEmpty = it.refresh is LoadState.NotLoading
                    && adapter.itemCount == 0

            LogUtil.d(TAG, "is loading empty! $isLoadingEmpty")
            binding.ivEmpty.visibility = if (isLoadingEmpty) View.VISIBLE else View.GONE
        }
        pagerBound = true

        // On state restore the filter is reset to live wallpapers, whatever tab was active before.
        if (savedInstanceState != null) {
            applyFilter("live_wallpaper")
        }
    }

    override fun dispatchDataToTargetView(args: Bundle?) {
        super.dispatchDataToTargetView(args)

        // A missing bundle is treated the same as favorite=false, i.e. as an unfavorite.
        if (args == null || args.getBoolean(
                "favorite",
                false
            ).not()
        ) {
            // 未收藏的情况下（也就是取消收藏的情况）
            // 这里所有操作为本地假删除
            viewModel.removedItemsState.apply {
                // Builds a new list with the wallpaper first, then the earlier removals, and
                // assigns it whole so the state sees a changed value.
                val appendTargetItems =
                    mutableListOf<Any>().apply { add(wallpaper) }
                appendTargetItems.addAll(value)
                value = appendTargetItems
            }
        }
    }

    fun applyFilter(filterType: String) {
        // Replaces only the first property of the filter state via copy; all other fields are
        // kept.
        viewModel.filterState.value = viewModel.filterState.value.copy(
            filterType,
        )
    }
}
