/*
 * Shows the user's own Live2d models in a paged grid and keeps the highlighted item in step with a
 * preview view model shared with the host activity. After the first layout pass, the grid's span
 * count and spacing are set from the measured width and the orientation, and only then is the
 * adapter attached. Separate coroutines feed paged items into the adapter, mirror the previewed
 * item as the selection, and reload the list when the model manager emits a result or the status
 * view asks for a refresh. Adapter load states are mapped to loading, empty, error or idle UI
 * states, which the status view renders.
 */
package com.drarotia.launcher.live2d.child

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.paging.toStateError
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.databinding.LayoutFragmentLive2dMineBinding
import com.drarotia.launcher.live2d.Live2dModelManager
import com.drarotia.launcher.live2d.Live2dPreviewViewModel
import com.drarotia.launcher.live2d.adapter.Live2dListAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Live2dMineFragment : Fragment() {

    /**
     * activityViewModels scopes this to the host activity, so any fragment of that activity sees
     * the same previewed item.
     */
    private val previewViewModel: Live2dPreviewViewModel by activityViewModels()

    /**
     * Inflated once per fragment instance, so onCreateView returns the same root view every time
     * it is called.
     */
    private val binding: LayoutFragmentLive2dMineBinding by lazy {
        LayoutFragmentLive2dMineBinding.inflate(layoutInflater)
    }

    private val viewModel: Live2dMineViewModel by viewModels {
        Live2dMineModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val live2dListAdapter = Live2dListAdapter(false) { item ->
            previewViewModel.updatePreviewingLive2d(item)
        }

        // The span count depends on the measured width, so bind once the first layout pass is done
        binding.live2dMainRecyclerView.apply {
            // The listener removes itself after its first call, so the adapter is set and the
            // spacing decoration is added once; otherwise every later layout pass would stack
            // another decoration.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    bindAdapter(binding, live2dListAdapter)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                previewViewModel.previewingLive2d.collectLatest {
                    live2dListAdapter.setSelectedItem(it)
                }
            }
        }

        lifecycleScope.launch {
            // The flow is built once from the orientation at launch, so each STARTED restart below
            // collects the same flow rather than a new one.
            val items = viewModel.getItemsFlow(resources.configuration.orientation, viewModel.service::getMineLive2dList)

            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                items.collectLatest {
                    live2dListAdapter.submitData(it)
                }
            }
        }

        lifecycleScope.launch {
            val flow = Live2dModelManager.resultFlow.flowWithLifecycle(requireActivity().lifecycle, Lifecycle.State.STARTED)
            flow.collectLatest {
                // Invalidating makes paging create a fresh source and reload from the start; if no
                // source exists yet, the safe call does nothing.
                viewModel.listRepository.pagingHolder.pagingSource?.invalidate()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest {
                    binding.loadingStatus.render(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Declared outside repeatOnLifecycle so the flag survives stop/start cycles. It stops
            // the empty state from replacing an error state when the error branch submits empty
            // data, which then reports NotLoading with zero items.
            var refreshFailed = false
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                live2dListAdapter.loadStateFlow.collect {
                    when (val state = it.refresh) {
                        is LoadState.NotLoading -> {
                            if (live2dListAdapter.itemCount == 0) {
                                if (!refreshFailed) viewModel.setEmpty()
                            } else {
                                viewModel.setIdle()
                                // Restores the last previewed item from the replay cache; with
                                // nothing cached, the default item is selected.
                                previewViewModel.mutablePreviewingLive2d.replayCache.lastOrNull()?.let {
                                    live2dListAdapter.setSelectedItem(it)
                                } ?: live2dListAdapter.setSelectedItem(Live2dPreviewViewModel.defaultItem)
                            }
                        }
                        is LoadState.Loading -> {
                            refreshFailed = false
                            if (live2dListAdapter.itemCount == 0) {
                                viewModel.setLoading()
                            }
                        }
                        is LoadState.Error -> {
                            refreshFailed = true
                            // Clears the list so stale items are not shown under the error state.
                            live2dListAdapter.submitData(PagingData.empty())
                            launch {
                                viewModel.setError(toStateError(state.error))
                            }
                        }
                    }
                    // While a full refresh is loading, the header and footer spinners keep their
                    // previous visibility; otherwise each shows only while its own prepend or
                    // append load is running.
                    when (it.refresh) {
                        is LoadState.Loading -> {}
                        else -> {
                            binding.prependProgress.visibility = if (it.prepend is LoadState.Loading) View.VISIBLE else View.GONE
                            binding.appendProgress.visibility = if (it.append is LoadState.Loading) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }

        // A manual retry reuses the same invalidate path as a model manager result, so the Loading
        // then NotLoading or Error states drive the status view.
        binding.loadingStatus.setOnRefreshListener {
            viewModel.listRepository.pagingHolder.pagingSource?.invalidate()
        }
    }

    private fun bindAdapter(binding: LayoutFragmentLive2dMineBinding, adapter: Live2dListAdapter) {
        binding.live2dMainRecyclerView.let {
            it.adapter = adapter
            val layoutManager = it.layoutManager as GridLayoutManager

            val recyclerWidth = it.width
            val itemOffset = 10.dpToPx(it)
            it.addItemDecoration(
                if (binding.root.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Portrait always uses two columns, whatever the width.
                    layoutManager.spanCount = 2
                    GridSpacingItemDecoration(2, itemOffset, itemOffset, false)
                } else {
                    // Fits as many cells of 140dp plus spacing as the width allows, using integer
                    // division. For example, width 1000px, offset 20px and a cell of 280px give
                    // (1000+20)/(280+20) = 3 columns.
                    val spanCount = (recyclerWidth + itemOffset) / (140.dpToPx(it) + itemOffset)
                    layoutManager.spanCount = spanCount
                    GridSpacingItemDecoration(spanCount, itemOffset, itemOffset, false)
                }
            )
        }
    }
}
