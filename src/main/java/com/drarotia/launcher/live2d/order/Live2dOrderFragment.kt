/*
 * Shows a paged grid of Live2D orders, and tapping an item opens the pay route with that item
 * passed as a serializable argument. The view model supplies both the paging flow and a UI state.
 * The adapter's refresh load state is turned into view model calls (empty, idle, loading or
 * error), and the resulting state is drawn by the loading-status view. Pull-to-refresh and each
 * result emitted by Live2dModelManager invalidate the repository's paging source, which reloads
 * the list. The adapter and grid are attached only after the first layout pass, because the column
 * count depends on the list's measured width.
 */
package com.drarotia.launcher.live2d.order

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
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
import com.drarotia.launcher.databinding.LayoutFragmentLive2dOrderBinding
import com.drarotia.launcher.live2d.Live2dModelManager
import com.drarotia.launcher.live2d.adapter.Live2dOrderListAdapter
import com.drarotia.launcher.router.navigation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Live2dOrderFragment : Fragment() {
    private val viewModel by viewModels<Live2dOrderViewModel> { Live2dOrderModelFactory() }
    /**
     * The binding is created lazily and kept for the whole fragment, so every onCreateView call
     * returns the same root view.
     */
    private val binding by lazy { LayoutFragmentLive2dOrderBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = Live2dOrderListAdapter {
            val args = Bundle()
            args.putSerializable("live2d_order_detail", it)
            navigation("drarotia://launcher/live2d/pay", args)
        }
        val rv = binding.rv
        // Before layout the list's width is still zero. This listener waits for the first pass and
        // then removes itself, so the spans are computed once per view creation.
        rv.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bindAdapter(binding, adapter)
                rv.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        val flow = viewModel.getItemsFlow()
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collectLatest { adapter.submitData(it) } }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.uiState.collectLatest { binding.loadingStatus.render(it) } }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the refresh state drives the status. The item count is read at each
                // emission, so a refresh that ends with no rows sets the empty state, while a
                // reload over existing rows keeps them visible without showing loading.
                adapter.loadStateFlow.collect {
                    val refresh = it.refresh
                    if (refresh is LoadState.NotLoading) {
                        if (adapter.itemCount == 0) viewModel.setEmpty()
                        else viewModel.setIdle()
                    }

                    if (refresh is LoadState.Loading) {
                        if (adapter.itemCount == 0) viewModel.setLoading()
                    }

                    if (refresh is LoadState.Error) {
                        // On error the shown rows are cleared, and setError runs in a child
                        // coroutine so this collector keeps receiving load states.
                        adapter.submitData(PagingData.empty())
                        launch { viewModel.setError(toStateError(refresh.error)) }
                    }

                    // During a full refresh the prepend and append spinners keep whatever
                    // visibility they already had.
                    if (refresh !is LoadState.Loading) {
                        binding.prependProgress.visibility = if (it.prepend is LoadState.Loading) View.VISIBLE else View.GONE
                        binding.appendProgress.visibility = if (it.append is LoadState.Loading) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        binding.loadingStatus.setOnRefreshListener { viewModel.orderRepository.pagingSource?.invalidate() }

        Live2dModelManager.run {
            lifecycleScope.launch {
                // Because of collectLatest, each result invalidates the source and triggers a
                // fresh load, but only while the activity is at least started.
                resultFlow
                    .flowWithLifecycle(requireActivity().lifecycle, Lifecycle.State.STARTED)
                    .collectLatest { viewModel.orderRepository.pagingSource?.invalidate() }
            }
        }
    }

    private fun bindAdapter(binding: LayoutFragmentLive2dOrderBinding, adapter: Live2dOrderListAdapter) {
        val rv = binding.rv
        rv.adapter = adapter
        val layoutManager = rv.layoutManager as GridLayoutManager
        // Despite its name, spacing holds the list's measured width in pixels.
        val spacing = rv.width
        val gap = dpToPx(14, rv)
        // Existing decorations are cleared first so that repeated calls do not stack extra
        // spacing.
        while (rv.itemDecorationCount > 0) rv.removeItemDecorationAt(0)
        if (binding.root.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager.spanCount = 2
            val itemDecoration = GridSpacingItemDecoration(layoutManager.spanCount, gap, gap, false)
            rv.addItemDecoration(itemDecoration)
        } else {
            // (list width + spacing) / (item width + spacing)
            layoutManager.spanCount = (((spacing) + (gap)) / (dpToPx(240, rv) + gap)).coerceAtLeast(1)
            val itemDecoration = GridSpacingItemDecoration(layoutManager.spanCount, gap, gap, false)
            rv.addItemDecoration(itemDecoration)
        }
    }

    companion object
}
