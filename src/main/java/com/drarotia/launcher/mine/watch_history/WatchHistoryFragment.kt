/*
 * Shows the user's watch history as a paged six-column grid and lets the parent screen switch it
 * into a multi-select edit mode. Paged data flows from the view model's pagingFlow through
 * PagingStateManager into the selectable adapter. The parent drives editing by sending "edit",
 * "cancel" and "delete" fragment results. This fragment answers with two results: the selection
 * label and whether the edit toolbar should show. Every reload goes through invalidating the
 * repository's current paging source.
 */
package com.drarotia.launcher.mine.watch_history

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
import com.drarotia.launcher.base.extensions.setResultListeners
import com.drarotia.launcher.base.paging.DefaultPagingUIBinder
import com.drarotia.launcher.base.paging.PagingStateManager
import com.drarotia.launcher.base.tools.setupGridRecyclerView
import com.drarotia.launcher.mine.SelectableItemFragment
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.themes.playlet.databinding.FragmentWatchHistoryBinding

class WatchHistoryFragment : SelectableItemFragment<ShortPlay.ShortVideoTrackPlayList, WatchHistoryModel>() {

    /**
     * Used both as the fragment-result request key and as the bundle key that carries the label.
     */
    companion object ACTIONS {
        const val RESULT_KEY_SELECTED_WATCHED = "selected_watched"
    }

    private val binding by lazy { FragmentWatchHistoryBinding.inflate(layoutInflater) }

    /**
     * Reading value from the viewModels() delegate gives the view model scoped to this fragment.
     */
    override fun initViewModel(): WatchHistoryModel {
        return viewModels<WatchHistoryModel>().value
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Invalidating on each resume makes the grid reload, so plays watched elsewhere show up when
     * the user comes back. If no paging source exists yet, nothing happens.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().pagingRepository.pagingSourceHolder.pagingSource?.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap opens the play's detail route with its videoId. A checkbox change updates the
        // selection held by the view model.
        val adapter = SelectablePlayLetPagingAdapter(object : OnItemClickListener {
            override fun onItemClick(item: ShortPlay.ShortVideoBasicInfo) {
                val args = Bundle().apply {
                    putInt("key_play_let_video_id", item.videoId)
                }
                navigation(
                    fragment = this@WatchHistoryFragment,
                    router = "drarotia://launcher/play_let/detail",
                    bundle = args
                )
            }

            override fun onItemCheckedChanged(item: ShortPlay.ShortVideoBasicInfo, checked: Boolean) {
                getViewModel().updateSelection(item, checked)
            }
        })
        binding.rvList.setupGridRecyclerView(
            adapter = adapter,
            spanCount = 6,
            itemSpacing = dpToPx(requireContext(), 12),
            topSpacing = dpToPx(requireContext(), 20),
            divideTopSpacing = false,
        )
        // Binds the paging flow to the adapter and to the list, progress and status views. Its
        // refresh uses the same invalidation as onResume.
        PagingStateManager(
            pagingDataFlow = getViewModel().pagingFlow,
            lifecycleScope = lifecycleScope,
            lifecycle = viewLifecycleOwner.lifecycle,
            viewModel = getViewModel(),
            adapter = adapter,
            uiBinder = DefaultPagingUIBinder(
                { binding.rvList },
                { binding.prependProgress },
                { binding.appendProgress },
                { binding.loadingStatus },
            ),
            refreshAction = {
                getViewModel().pagingRepository.pagingSourceHolder.pagingSource?.invalidate()
            }
        ).setup()
        // Edit and cancel switch the adapter in or out of selection mode; delete acts on the
        // current selection.
        setResultListeners(
            parentFragmentManager,
            "edit" to { _: String, _: Bundle ->
                startEdit(adapter)
            },
            "cancel" to { _: String, _: Bundle ->
                cancelEdit(adapter)
            },
            "delete" to { _: String, _: Bundle ->
                deleteSelected()
            },
        )
        // Sends each new label to the parent, only while the view's lifecycle is active.
        getViewModel().selectionLabel.observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(
                RESULT_KEY_SELECTED_WATCHED,
                Bundle().apply { putString(RESULT_KEY_SELECTED_WATCHED, it) }
            )
        }
    }

    // Shows the edit toolbar while at least one item is selected.
    override fun onSelectionChanged(size: Int) {
        // For example, 3 selected sends true and 0 sends false. The request key is reused as the
        // bundle key.
        parentFragmentManager.setFragmentResult(
            "toggle_edit_tool_bar_visible",
            Bundle().apply { putBoolean("toggle_edit_tool_bar_visible", size > 0) }
        )
    }
}
