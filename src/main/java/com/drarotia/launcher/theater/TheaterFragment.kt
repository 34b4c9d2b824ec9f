/*
 * Shows a tab bar over a pager of theater pages, built from a category list loaded by
 * PlayLetTheaterViewModel. onViewCreated requests the list. initViews observes it and, for each
 * non-null list, builds a new pager adapter and tab mediator. A coroutine tied to the view
 * lifecycle renders the view model's uiState into the loading view, whose refresh action requests
 * the list again.
 */
package com.drarotia.launcher.theater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.main.themestore.v2.TabLayoutMediatorV2
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetTheaterBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TheaterFragment : BaseFragment() {

    companion object

    /**
     * Inflated on first access and then kept for the life of this fragment instance, so every
     * onCreateView returns the same root view.
     */
    private val mBinding: LayoutFragmentPlayLetTheaterBinding by lazy {
        LayoutFragmentPlayLetTheaterBinding.inflate(layoutInflater)
    }

    private val mViewModel: PlayLetTheaterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = mBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.getCategoryList()
    }

    override fun initViews() {
        mViewModel.categoryList.observe(viewLifecycleOwner) { categoryList ->
            if (categoryList == null) return@observe
            mBinding.viewPager.apply {
                // Swiping between pages is turned off.
                isUserInputEnabled = false
                offscreenPageLimit = 1
                isSaveEnabled = false

                // A new adapter is built each time a list arrives, so earlier pages are replaced.
                adapter = object : FragmentStateAdapter(
                    childFragmentManager, viewLifecycleOwner.lifecycle
                ) {
                    override fun getItemCount() = categoryList.size

                    // The first tab always shows the recommendations, the others one category each
                    override fun createFragment(position: Int): Fragment = when (position) {
                        // Position 0 ignores categoryList[0] except for its tab name. For example,
                        // a list of 3 gives the recommendation page plus pages for the ids of
                        // items 1 and 2.
                        0 -> TheaterRecommendFragment()
                        else -> TheaterOtherFragment().apply {
                            arguments = Bundle().apply {
                                putInt("categoryId", categoryList[position].id)
                            }
                        }
                    }
                }

                setCurrentItem(0, false)

                TabLayoutMediatorV2(mBinding.tabLayout, this) { tab, i ->
                    tab.text = categoryList[i].name
                }.attach()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, and restarts on return.
            // collectLatest drops an unfinished render when a newer state arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.uiState.collectLatest { state ->
                    mBinding.loadingStatus.render(state)
                }
            }
        }

        mBinding.loadingStatus.setOnRefreshListener {
            // A successful reload emits a new list, which rebuilds the pager through the observer
            // above.
            mViewModel.getCategoryList()
        }
    }
}
