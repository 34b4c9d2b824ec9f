/*
 * Shows a paged wallpaper feed in a ViewPager2, one item per page, with prev and next buttons. The
 * view model's paging flow feeds the adapter. The adapter's load states are turned back into
 * loading, empty, idle or error calls on the view model, and its uiState is rendered by the
 * loading-status view. Page changes and load-state updates both recompute button visibility from
 * the pager position and the adapter's item count. Each selected page reports its item id through
 * trackView.
 */
package com.drarotia.launcher.main.themestore.v2.hot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.viewpager2.widget.ViewPager2
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.paging.toStateError
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentTabHotBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TabHotFragment : Fragment() {

    private val binding by lazy {
        LayoutFragmentTabHotBinding.inflate(layoutInflater)
    }

    private val viewModel: HotViewModel by viewModels()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        // Runs on every page change, so both buttons are re-checked before the new item's id is
        // reported.
        override fun onPageSelected(position: Int) {
            checkNext()
            checkPrev()

            lifecycleScope.launch {
                // Returns null when the position lies outside the adapter's current snapshot, and
                // then no view is tracked.
                getItemAtPosition(position)?.let {
                    viewModel.trackView(it.id)
                }
            }
        }

    }

    // Adapter event 4 advances the pager to the next item
    private val adapter: WallpaperFeedAdapter = WallpaperFeedAdapter {
        if (it == 4) {
            scrollToNext()
        }
    }

    private fun checkNext() {
        if (hasNextPage()) {
            binding.next.show()
        } else {
            binding.next.hide()
        }
    }

    /**
     * Example: on page 0 nextPos is -1, so the prev button is hidden; on page 3 it is 2, so it is
     * shown.
     */
    private fun checkPrev() {
        val current = binding.viewPager.currentItem
        val nextPos = current - 1
        if (nextPos >= 0) {
            binding.prev.show()
        } else {
            binding.prev.hide()
        }
    }

    /**
     * Reads the adapter's snapshot of loaded items rather than the pager, so an unloaded position
     * yields null.
     */
    private fun getItemAtPosition(position: Int): WallpaperStoreOuterClass.WallpaperV3? {
        return adapter.snapshot().items.getOrNull(position)
    }

    /**
     * Uses the same bound as the next button, so a click or adapter event on the last loaded item
     * does nothing.
     */
    private fun scrollToNext() {
        if (hasNextPage()) {
            val current = binding.viewPager.currentItem
            binding.viewPager.setCurrentItem(current + 1, true)
        }
    }

    private fun scrollToPrev() {
        if (binding.viewPager.currentItem - 1 >= 0) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the registration in onViewCreated so a recreated view does not keep a second
        // callback attached.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: a new value rebuilds the pager, which would reload the feed
        // from its start after a rotation.
        if (savedInstanceState == null) viewModel.selectedTab.value = resources.configuration.orientation
        // Keeps two pages on each side of the current one attached.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        val pager = viewModel.pagingFlow

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the pending block when a newer PagingData arrives, so one
                // replaced within the 200 ms delay is never submitted.
                pager.collectLatest {
                    delay(200)
                    adapter.submitData(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest {
                    binding.loadingStatus.render(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Button visibility is re-checked here too, because new items can arrive without
                // any page change.
                adapter.loadStateFlow.collect {
                    checkNext()
                    checkPrev()
                    when (val refresh = it.refresh) {
                        is LoadState.Loading -> {
                            // A refresh with items already shown keeps them on screen instead of
                            // switching to the loading state.
                            if (adapter.itemCount == 0) {
                                viewModel.setLoading()
                            }
                        }
                        is LoadState.NotLoading -> {
                            // Empty only when loading finished with no items; otherwise the
                            // content is shown as idle.
                            if (adapter.itemCount == 0) {
                                viewModel.setEmpty()
                            } else {
                                viewModel.setIdle()
                            }
                        }
                        is LoadState.Error -> {
                            // Report the error state, keeping the live paging data so retry works
                            launch {
                                viewModel.setError(toStateError(refresh.error))
                            }
                        }
                    }
                }
            }
        }

        binding.prev.setOnClickListener {
            // Clicks that isThrottled(500) reports as throttled are dropped.
            if (isThrottled(500)) return@setOnClickListener
            scrollToPrev()
        }

        binding.next.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            scrollToNext()
        }

    }

    /**
     * Example: currentItem 4 with 5 items gives pos 5, which is not below 5, so there is no next
     * page. With no adapter set, the count is 0 and the answer is false.
     */
    private fun hasNextPage(): Boolean {
        val pos = binding.viewPager.currentItem + 1
        return pos < (binding.viewPager.adapter?.itemCount ?: 0)
    }

}
