/*
 * Shows a paged grid of Live2d items and keeps its highlighted item in step with a preview
 * selection shared across the activity. After the recycler view's first layout, the grid sets its
 * column count and spacing. Separate coroutines then feed paging data to the adapter, mirror the
 * shared selection, render the view model's status, and turn the adapter's load states into
 * loading, error, empty or idle. When no preview has been chosen, the first loaded item becomes
 * the preview.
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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.paging.toStateError
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.databinding.LayoutFragmentLive2dMainBinding
import com.drarotia.launcher.live2d.Live2dPreviewViewModel
import com.drarotia.launcher.live2d.adapter.Live2dListAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Live2dTabMainFragment : Fragment() {

    /**
     * Scoped to this fragment, while previewViewModel is shared by everything using the same
     * activity, so a tap here updates that shared preview.
     */
    private val viewModel: Live2dViewModel by viewModels { Live2dModelFactory() }
    private val previewViewModel: Live2dPreviewViewModel by activityViewModels()

    /**
     * Inflated once per fragment instance, so onCreateView returns this same root whenever the
     * view is created.
     */
    private val binding: LayoutFragmentLive2dMainBinding by lazy {
        LayoutFragmentLive2dMainBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = Live2dListAdapter(true) {
            previewViewModel.updatePreviewingLive2d(it)
        }

        binding.live2dMainRecyclerView.apply {
            // Waits for a layout pass because the width is zero before measurement. The listener
            // removes itself, so the decoration is added only once rather than on every later
            // layout.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    this@apply.adapter = adapter
                    val layoutManager = this@apply.layoutManager as GridLayoutManager
                    val rectWidth = width
                    val space = 10.dpToPx(this@apply)
                    if (binding.root.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        layoutManager.spanCount = 2
                        addItemDecoration(GridSpacingItemDecoration(2, space, space, false))
                    } else {
                        // Fit as many 140dp columns as the measured width allows
                        val spanCount = (rectWidth + space) / (140.dpToPx(this@apply) + space)
                        // Adding one gap to the width accounts for n columns having n-1 gaps. For
                        // example, 1000px wide, 30px spacing and 420px columns gives
                        // (1000+30)/(420+30) = 2, because integer division drops the partial
                        // column.
                        layoutManager.spanCount = spanCount
                        addItemDecoration(GridSpacingItemDecoration(spanCount, space, space, false))
                    }
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                previewViewModel.previewingLive2d.collectLatest {
                    adapter.setSelectedItem(it)
                }
            }
        }

        // The flow is built once with the orientation at launch time. Collection stops and
        // restarts with the view's STARTED state.
        lifecycleScope.launch {
            val items = viewModel.getItemsFlow(
                resources.configuration.orientation,
                viewModel.service::getLive2dList,
            )
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                items.collectLatest {
                    adapter.submitData(it)
                }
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
            // Marks an empty adapter that came from clearing after an error, so the next
            // NotLoading keeps the error shown instead of switching to empty.
            var clearedOnError = false
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adapter.loadStateFlow.collect { state ->
                    when (val refresh = state.refresh) {
                        is LoadState.Error -> {
                            clearedOnError = true
                            adapter.submitData(PagingData.empty())
                            // Runs in a child coroutine, so the collector goes on to the next load
                            // state without waiting for the error to be set.
                            launch {
                                viewModel.setError(toStateError(refresh.error))
                            }
                        }

                        is LoadState.Loading -> {
                            clearedOnError = false
                            // The loading state is shown only over an empty list, so a refresh
                            // keeps existing items visible.
                            if (adapter.itemCount == 0) {
                                viewModel.setLoading()
                            }
                        }

                        is LoadState.NotLoading -> {
                            if (adapter.itemCount == 0) {
                                if (!clearedOnError) viewModel.setEmpty()
                            } else {
                                viewModel.setIdle()
                                adapter.snapshot().items.firstOrNull()?.let {
                                    // Adopts the first item only when nothing has been published
                                    // yet or the current value is still defaultItem. A user's
                                    // earlier choice is never replaced.
                                    if ((previewViewModel.mutablePreviewingLive2d.replayCache.lastOrNull()
                                            ?: Live2dPreviewViewModel.defaultItem) == Live2dPreviewViewModel.defaultItem) {
                                        previewViewModel.updatePreviewingLive2d(it)
                                    }
                                }
                            }
                        }
                    }
                    // Edge spinners are left unchanged while a refresh is loading, so they update
                    // only once the refresh settles.
                    if (state.refresh !is LoadState.Loading) {
                        binding.prependProgress.visibility = if (state.prepend is LoadState.Loading)
                            View.VISIBLE else View.GONE
                        binding.appendProgress.visibility = if (state.append is LoadState.Loading)
                            View.VISIBLE else View.GONE
                    }
                }
            }
        }

        binding.loadingStatus.setOnRefreshListener {
            // Invalidating makes paging build a fresh source and reload from the start. If no
            // source exists yet, the call is skipped.
            viewModel.listRepository.pagingHolder.pagingSource?.invalidate()
        }
    }

    companion object
}
