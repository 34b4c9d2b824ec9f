/*
 * Shows a grid of recommended playlets for the category named in the fragment arguments, with a
 * back label and item taps that open a detail page. initViews builds the item adapter and the
 * six-column grid, and asks the view model for a paging flow for that category id. It then passes
 * the flow, the adapter and the progress and status views to PagingStateManager. That manager's
 * callback invalidates the paging sources of two repositories.
 */
package com.drarotia.launcher.theater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.adapter.PlayLetItemPagingAdapter
import com.drarotia.launcher.adapter.PlayLetViewHolderFactory
import com.drarotia.launcher.adapter.WatchingPlayLetListItemViewHold
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.paging.DefaultPagingUIBinder
import com.drarotia.launcher.base.paging.PagingStateManager
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.tools.setupGridRecyclerView
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayletRecommendMoreBinding
import com.drarotia.launcher.widget.PlayLetItemView

class TheaterRecommendMoreFragment : BaseFragment() {
    
    /**
     * The binding is inflated on first access and kept for the fragment's lifetime, so
     * onCreateView hands back the same root view each time it runs.
     */
    private val mBinding by lazy { LayoutFragmentPlayletRecommendMoreBinding.inflate(layoutInflater) }
    private val mViewModel: TheaterTabItemListViewModel by viewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = mBinding.root
    
    override fun initViews() {
        // Missing arguments fall back to category 0 and an empty title, and the id is passed
        // unchanged to requestRecommendMore.
        val categoryId = arguments?.getInt("key_play_let_category_id") ?: 0
        val categoryName = arguments?.getString("key_play_let_category_name") ?: ""
        
        mBinding.tvBack.text = categoryName
        mBinding.tvBack.setOnClickListener {
            // Clicks are dropped while isThrottled(500L) reports true, which guards against
            // repeated back presses.
            if (isThrottled(500L)) return@setOnClickListener
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        
        val factory = PlayLetViewHolderFactory(
            { p, _ -> WatchingPlayLetListItemViewHold(PlayLetItemView(p.context)) },
            { h, d, _ ->
                if (d != null) {
                    h.bind(d)
                    h.itemView.setOnClickListener {
                        if (isThrottled(500L)) return@setOnClickListener
                        val bundle = Bundle()
                        // The detail route receives only the video id of the tapped item.
                        bundle.putInt("key_play_let_video_id", d.videoId)
                        navigation("drarotia://launcher/play_let/detail", bundle)
                    }
                }
            }
        )
        
        val adapter = PlayLetItemPagingAdapter(factory)
        
        val horizontalSpacing = requireContext().dp(12)
        val verticalSpacing = requireContext().dp(20)
        // This makes 6 columns, with 12 and 20 passed through dp for the horizontal and vertical
        // gaps.
        mBinding.rvList.setupGridRecyclerView(adapter, 6, horizontalSpacing, verticalSpacing, false)
        
        val pagingFlow = mViewModel.requestRecommendMore(categoryId)
        
        val pagingUIBinder = DefaultPagingUIBinder(
            { mBinding.rvList }, { mBinding.prependProgress }, { mBinding.appendProgress }, { mBinding.loadingStatus }
        )
        
        val stateManager = PagingStateManager(
            pagingFlow, lifecycleScope, viewLifecycleOwner.lifecycle, mViewModel, adapter, pagingUIBinder
        ) {
            // Both sources are invalidated, and a holder with no current source is skipped by the
            // safe call.
            mViewModel.shortVideoRepository.pagingSourceHolder.pagingSource?.invalidate()
            mViewModel.recommendRepository.pagingSourceHolder.pagingSource?.invalidate()
        }
        stateManager.setup()
    }
}
