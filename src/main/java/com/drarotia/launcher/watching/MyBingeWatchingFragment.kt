/*
 * Shows the user's subscribed short plays in a paged six-column grid, with an edit mode for
 * selecting and deleting entries. The view model supplies the paging flow, and its repository
 * holds the current paging source, which is invalidated to reload. PagingStateManager ties that
 * flow to the adapter and to the progress and status views. Item taps open the detail route with
 * the video id, while checkbox changes update the view model's selection, whose label is shown in
 * the edit toolbar.
 */
package com.drarotia.launcher.watching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.sf.base.ShortPlay
import com.drarotia.launcher.adapter.OnItemClickListener
import com.drarotia.launcher.adapter.SelectablePlayLetPagingAdapter
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.paging.DefaultPagingUIBinder
import com.drarotia.launcher.base.paging.PagingStateManager
import com.drarotia.launcher.base.tools.setupGridRecyclerView
import com.drarotia.launcher.mine.SelectableItemFragment
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetMyBingeWatchBinding

class MyBingeWatchingFragment : SelectableItemFragment<ShortPlay.ShortVideoSubscribeList, MyBingeWatchingViewModel>(){

    /**
     * Inflated on first access with no parent, so one binding lasts as long as the fragment
     * instance, not just its view.
     */
    val binding by lazy { LayoutFragmentPlayLetMyBingeWatchBinding.inflate(layoutInflater) }

    override fun initViewModel(): MyBingeWatchingViewModel {
        // Scoped to this fragment through the viewModels delegate, so the same instance survives
        // configuration changes.
        return viewModels<MyBingeWatchingViewModel>().value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reload the list each time the page becomes visible again
        getViewModel().pagingRepository.pagingSourceHolder.pagingSource?.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps are split in two: a plain click navigates to the detail screen, and a checkbox
        // toggle changes the selection.
        val pagingAdapter = SelectablePlayLetPagingAdapter(object: OnItemClickListener{
            override fun onItemClick(
                item: ShortPlay.ShortVideoBasicInfo,
            ) {
                val params = Bundle()
                params.putInt("key_play_let_video_id", item.videoId)
                // The video id goes in the bundle under this key, together with the detail route
                // string.
                navigation(this@MyBingeWatchingFragment, "drarotia://launcher/play_let/detail", params)
            }

            override fun onItemCheckedChanged(
                item: ShortPlay.ShortVideoBasicInfo,
                checked: Boolean,
            ) {
                // Selection is recorded in the view model for each item and its checked flag.
                getViewModel().updateSelection(item, checked)
            }
        })

        binding.rvList.setupGridRecyclerView(
            pagingAdapter,
            spanCount = 6,
            itemSpacing = requireContext().dpToPx(12),
            topSpacing = requireContext().dpToPx(20),
            divideTopSpacing = false
        )
        val pagingUIBinder = DefaultPagingUIBinder(
            recyclerViewProvider = { binding.rvList },
            progressBarProvider = { binding.prependProgress },
            secondaryProgressBarProvider = { binding.appendProgress },
            statusViewProvider = { binding.loadingStatus }
        )
        // Retries use the same invalidation as onResume, and collection is bound to the view
        // lifecycle rather than the fragment's.
        PagingStateManager(
            pagingDataFlow = getViewModel().pagingFlow,
            lifecycleScope = lifecycleScope,
            lifecycle = viewLifecycleOwner.lifecycle,
            viewModel = getViewModel(),
            adapter = pagingAdapter,
            uiBinder = pagingUIBinder,
            refreshAction = {
                getViewModel().pagingRepository.pagingSourceHolder.pagingSource?.invalidate()
            }
        ).setup()

        // Edit and cancel get the adapter so the base class can switch its selection mode.
        binding.editableToolView.apply {
            onEditClickListener = {
                this@MyBingeWatchingFragment.startEdit(pagingAdapter)
            }
            onCancelClickListener = {
                this@MyBingeWatchingFragment.cancelEdit(pagingAdapter)
            }
            onDeleteClickListener = {
                deleteSelected()
            }
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        getViewModel().selectionLabel.observe(viewLifecycleOwner) { count ->
            binding.editableToolView.setSelectedCount(count)
        }
    }

    override fun onSelectionChanged(count: Int) {
        // The toolbar shows only while at least one item is selected, and zero hides it.
        if(count > 0) {
            binding.editableToolView.show()
        } else {
            binding.editableToolView.hide()
        }
    }


    companion object {

    }
}
