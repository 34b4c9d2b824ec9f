/*
 * Shows a paged six-column grid of short videos for the category in the fragment's "categoryId"
 * argument, and navigates to a detail route when an item is tapped. onViewCreated builds the
 * adapter and grid, then creates a Pager whose sources come from ShortVideosPagingSourceFactory,
 * using the view model and category. The resulting flow is cached in the view model's scope.
 * PagingStateManager then ties that flow, the adapter and the progress and status views to the
 * view lifecycle. Its refresh action invalidates the sources held by two repositories on the view
 * model.
 */
package com.drarotia.launcher.theater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.sf.base.ShortPlay
import com.drarotia.launcher.adapter.PlayLetItemPagingAdapter
import com.drarotia.launcher.adapter.PlayLetViewHolderFactory
import com.drarotia.launcher.adapter.WatchingPlayLetListItemViewHold
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.paging.DefaultPagingUIBinder
import com.drarotia.launcher.base.paging.PagingStateManager
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.tools.setupGridRecyclerView
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetTheaterOtherBinding
import com.drarotia.launcher.widget.PlayLetItemView

class TheaterOtherFragment : Fragment() {

    /**
     * Lazy and held by the fragment, so every onCreateView returns this same inflated root rather
     * than a new one; it is inflated without a parent.
     */
    private val binding by lazy {
        LayoutFragmentPlayLetTheaterOtherBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }
    private val viewModel by viewModels<TheaterTabItemListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle and a missing key both give category 0.
        val categoryId = arguments?.getInt("categoryId", 0) ?: 0

        val playLetListAdapter = PlayLetItemPagingAdapter(
            PlayLetViewHolderFactory(
                { parent: ViewGroup, viewType: Int ->
                    WatchingPlayLetListItemViewHold(
                        PlayLetItemView(
                            parent.context
                        )
                    )
                },
                { holder: WatchingPlayLetListItemViewHold,
                  itemData: ShortPlay.ShortVideoBasicInfo?,
                  position: Int ->
                    if (itemData != null) {
                        // Null items are given neither a binding nor a click listener.
                        holder.bind(itemData)
                        holder.itemView.setOnClickListener {
                            // When isThrottled(500L) reports true the tap is dropped, so rapid
                            // repeat taps cannot open the detail screen more than once.
                            if (isThrottled(500L)) {
                                return@setOnClickListener
                            }

                            // The detail route receives only the tapped item's videoId, under
                            // "key_play_let_video_id".
                            val bundle = Bundle().apply {
                                putInt(
                                    "key_play_let_video_id",
                                    itemData.videoId
                                )
                            }
                            navigation("drarotia://launcher/play_let/detail", bundle)
                        }
                    }
                }
            )
        )
        // Six columns, with 12 dp and 20 dp spacings converted to pixels for this device.
        binding.rvList.setupGridRecyclerView(
            playLetListAdapter,
            6,
            requireContext().dpToPx(12),
            requireContext().dpToPx(20),
            false
        )

        // Pages of 30 items, with a first load of 30 as well. Placeholders are off, so the pager
        // itself supplies no null items. cachedIn keeps loaded pages in the view model's scope, so
        // they survive view recreation.
        val pagingFlow = Pager(
            PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30),
            null
        ) {
            // The pager calls this lambda for a fresh source on the first load and after each
            // invalidation, such as the refresh action below.
            ShortVideosPagingSourceFactory(
                viewModel, categoryId
            ).invoke()
        }.flow.cachedIn(viewModel.viewModelScope)

        // Collection uses the fragment's lifecycleScope, but UI state follows the view lifecycle,
        // whose views the providers read on demand.
        PagingStateManager(
            pagingDataFlow = pagingFlow,
            lifecycleScope = lifecycleScope,
            lifecycle = viewLifecycleOwner.lifecycle,
            viewModel = viewModel,
            adapter = playLetListAdapter,
            uiBinder = DefaultPagingUIBinder(
                recyclerViewProvider = { binding.rvList },
                progressBarProvider = { binding.prependProgress },
                secondaryProgressBarProvider = { binding.appendProgress },
                statusViewProvider = { binding.loadingStatus },
            ),
            // Reloads both paging sources
            refreshAction = {
                viewModel.shortVideoRepository.pagingSourceHolder.pagingSource?.invalidate()
                viewModel.recommendRepository.pagingSourceHolder.pagingSource?.invalidate()
            },
        ).setup()
    }

    companion object
}
