/*
 * Shows one topic's wallpapers in a list that loads more on demand. initViews binds the views,
 * wires the adapter's load-more callback to the view model, observes the result list, and only
 * then reads the topic title, description and id from the arguments to start the first load. Each
 * emitted list replaces the adapter's items wholesale.
 */
package com.drarotia.launcher.main.themestore

import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentTopicWallpaperBinding
import com.drarotia.launcher.main.themestore.viewmodel.TopicWallpaperViewModel
import com.drarotia.launcher.main.wallpaper.item.WallpaperItemAdapter

class TopicWallpaperFragment : BaseFragment() {

    val viewModel by viewModels<TopicWallpaperViewModel>()
    lateinit var binding: LayoutFragmentTopicWallpaperBinding
    private val itemAdapter by lazy {
        WallpaperItemAdapter().apply { isTopic = true }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_topic_wallpaper
    }

    override fun initViews() {
        binding = LayoutFragmentTopicWallpaperBinding.bind(rootView)
        binding.topicRlv.adapter = itemAdapter
        // Paging requests pass false, while the first load below passes true.
        itemAdapter.notifyLoadMore = {
            viewModel.loadWallpapers(false)
        }
        viewModel.wallpapersLiveDataView.observe(this) {
            // The count is the size of the whole emitted list, not of the latest page.
            binding.topicSearchNum.text = getString(R.string.search_results_count, it.size)
            val hasMore = viewModel.hasMore
            LogUtils.d("update___item__size___")
            // Replace the adapter's items with the latest result list
            itemAdapter.hasMore = hasMore
            itemAdapter.dataList.clear()
            itemAdapter.dataList.addAll(it)
            itemAdapter.notifyDataSetChanged()
        }
        arguments?.let {
            binding.topic.text = it.getString(keyTopicTitle)
            binding.topicDescription.text = it.getString(keyTopicDesc)
            // The topic id is given to the view model as lastId before the first load is
            // requested.
            viewModel.lastId = it.getInt(keyTopicId)
            viewModel.loadWallpapers(true)
        }

    }

    override fun onDestroyView() {
        // The check covers a view destroyed before initViews assigned binding.
        if (::binding.isInitialized) binding.topicRlv.adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val keyTopicTitle = "keyTopicTitle"
        private const val keyTopicDesc = "keyTopicDesc"
        private const val keyTopicId = "keyTopicId"
    }

}
