/*
 * Shows a paged grid of wallpapers filtered by hot, type, ratio and category, with the filter
 * saved in shared preferences under separate keys for landscape and portrait. Filter changes
 * arrive through the bus tag, are copied into the view model, trigger a new request and are saved.
 * The scroll position lives in file-level variables, so it outlives the view. initView reads the
 * saved filter, loads enough items to cover that position, and scrolls back to it on the first
 * list delivered.
 */
package com.drarotia.launcher.main.wallpaper.item

import android.util.Log
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperItemBinding
import com.drarotia.launcher.main.themestore.TabWallpaperFragment
import com.drarotia.launcher.main.wallpaper.FilterType

/**
 * Top-level, so every instance of this fragment shares it and it survives view recreation; it is
 * updated whenever the scroll state changes.
 */
private var lastPosition: Int = 0
private var lastOffset: Int = 0

class WallpaperCenterFragment : BaseFragment() {

    private val viewModelLazy = viewModels<WallpaperItemViewModel>()
    private val viewModel get() = viewModelLazy.value

    private lateinit var binding: LayoutFragmentWallpaperItemBinding
    private val adapter = WallpaperItemAdapter()

    private var landscape: Boolean = true
    /**
     * Limits the scroll restore to the first wallpaper list observed after initView, so later
     * pages or filter results do not jump the grid.
     */
    private var positionRestored: Boolean = false
    override fun onDestroyView() {
        // The guard covers a view destroyed before initView assigned the binding.
        if (::binding.isInitialized) binding.recyclerView.adapter = null
        super.onDestroyView()
        BusUtils.unregister(this)
    }
    @BusUtils.Bus(tag = "key_wallpaper_filter")
    fun showFilterList(filter: FilterType) {
        LogUtils.d("filter----list---")
        viewModel.ratio = filter.ratio
        viewModel.type = filter.type
        viewModel.hot = filter.hot
        viewModel.category = filter.category
        viewModel.request(true)
        // Saved under orientation-specific keys so the next initView starts from this filter.
        SPUtils.getInstance().put(prefixKey("hot"), viewModel.hot)
        SPUtils.getInstance().put(prefixKey("type"), viewModel.type)
        SPUtils.getInstance().put(prefixKey("ratio"), viewModel.ratio)
        SPUtils.getInstance().put(prefixKey("category"), viewModel.category)
    }
    override fun initView() {
        landscape = ScreenUtils.isLandscape()
        positionRestored = false
        BusUtils.register(this)
        binding = LayoutFragmentWallpaperItemBinding.bind(rootView)
        binding.load.setRecyclerView(binding.recyclerView) {
            (parentFragment as? TabWallpaperFragment)?.updateViewBindData()
        }
        viewModel.setLoadCallbacks({ binding.load.showLoading() },
            { binding.load.showError() }, { binding.load.showEmpty() })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lm = recyclerView.layoutManager
                if (lm is GridLayoutManager) {
                    // Skipped on an empty list, where findFirstVisibleItemPosition returns -1 and
                    // would overwrite the saved position.
                    if (adapter.itemCount > 0) {
                        val gridLayoutManager = lm
                        lastPosition = gridLayoutManager.findFirstVisibleItemPosition()
                        val firstVisibleItem =
                            gridLayoutManager.findViewByPosition(lastPosition)
                        if (firstVisibleItem != null) {
                            // The child's top edge is kept so scrollToPositionWithOffset can
                            // restore a partly scrolled row, not just the row index.
                            lastOffset = firstVisibleItem.top
                        }
                    }
                    Log.i(
                        "gg",
                        "onScrollStateChanged-->localAdapter.itemCount=" + adapter.itemCount + ",lastPosition=" + lastPosition
                    )
                }
            }
        })
        viewModel.wallpapers.observe(viewLifecycleOwner) {
            adapter.updateData(it, viewModel.selected)
            if (!positionRestored) {
                if (binding.recyclerView.layoutManager != null && lastPosition >= 0) {
                    val linearLayoutManager =
                        binding.recyclerView.layoutManager as GridLayoutManager
                    linearLayoutManager.scrollToPositionWithOffset(
                        lastPosition,
                        lastOffset
                    )
                    Log.i("gg",
                        "scrollToPosition-->lastPosition=$lastPosition,lastOffset=$lastOffset")
                    positionRestored = true
                }
            }
        }

        adapter.onLoadMore = {
            if (!viewModel.isLoading) {
                // The page advances only when no load is running, so repeated load-more triggers
                // cannot skip pages.
                viewModel.page++
                viewModel.request(false)
            }
        }
        viewModel.hot = SPUtils.getInstance().getString(prefixKey("hot"), "1")
        // The default ratio follows the current orientation.
        viewModel.ratio = SPUtils.getInstance().getString(prefixKey("ratio"), if(landscape) "16:9" else "9:16")
        viewModel.type = SPUtils.getInstance().getString(prefixKey("type"), "-1")
        viewModel.category = SPUtils.getInstance().getString(prefixKey("category"), "all")

        // Rounds up to whole pages of 20 and adds one more page; for example, lastPosition 45
        // gives (2 + 1) * 20 + 20 = 80 items, and 0 gives 40.
        val countSize = (lastPosition / 20 + 1) * 20 + 20
        //lastPosition/20+1 Page
        viewModel.loadPage(countSize,true)
    }
    private fun prefixKey(key: String): String{
        // Portrait uses a prefixed key, so "hot" becomes "bsp_hot" and each orientation keeps its
        // own filter.
        return if(landscape) key else "bsp_${key}"
    }
    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_wallpaper_item
    }
}
