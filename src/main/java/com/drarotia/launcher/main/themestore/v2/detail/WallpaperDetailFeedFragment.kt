/*
 * Shows a paged wallpaper feed in a ViewPager2 that the user steps through with prev and next
 * buttons, starting at an index passed in the arguments. The wallpaper type argument picks the
 * activity-scoped model whose paging flow is submitted to the feed adapter while the view is
 * started. A second collector on the adapter's load states keeps the arrow buttons in step with
 * the item count and jumps once to the initial index after the first finished refresh. Each
 * selected page is reported to the model by its item id.
 */
package com.drarotia.launcher.main.themestore.v2.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperDetailFeedBinding
import com.drarotia.launcher.main.themestore.v2.dynamic.DynamicWallpaperModel
import com.drarotia.launcher.main.themestore.v2.dynamic.DynamicWallpaperModelFactory
import com.drarotia.launcher.main.themestore.v2.hot.WallpaperFeedAdapter
import com.drarotia.launcher.main.themestore.v2.wallpaper.WallpaperModel
import com.drarotia.launcher.main.themestore.v2.wallpaper.WallpaperModelFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class WallpaperDetailFeedFragment : Fragment() {

    private val binding by lazy {
        LayoutFragmentWallpaperDetailFeedBinding.inflate(layoutInflater)
    }

    /**
     * Runs on every page change, recomputing both arrows from the current item and reporting a
     * view for the item at the selected position.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (hasNextItem()) {
                binding.next.show()
            } else {
                binding.next.hide()
            }
            if (binding.viewPager.currentItem - 1 >= 0) {
                binding.prev.show()
            } else {
                binding.prev.hide()
            }
            lifecycleScope.launch {
                // snapshot() holds only loaded items, so a position beyond them yields null from
                // getOrNull and no view is tracked.
                feedAdapter.snapshot().items.getOrNull(position)?.let {
                    wallpaperModel.trackView(it.id)
                }
            }
        }
    }

    /**
     * Only the index value 4 from the adapter advances the pager, and only when a following page
     * exists.
     */
    private val feedAdapter = WallpaperFeedAdapter { index ->
        if (index == 4) {
            if (hasNextItem()) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }
        }
    }

    /**
     * Assigned in onViewCreated, where the wallpaper type decides which model class is used.
     */
    private lateinit var wallpaperModel: WallpaperModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the fragment's callback and adapter from the pager once its view is gone.
        binding.viewPager.unregisterOnPageChangeCallback(pageCallback)
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        // getInt returns 0 for a missing key, so the type falls back to the non-dynamic model and
        // the index to the first page.
        val wallpaperType = requireArguments().getInt("wallpaper-type")
        val initialIndex = requireArguments().getInt("initial-index")
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = feedAdapter

        // Both models are fetched from the activity's ViewModelProvider, with the type handed to
        // each factory; type 1 alone selects the dynamic model.
        wallpaperModel = if (wallpaperType == 1) {
            ViewModelProvider(requireActivity(), DynamicWallpaperModelFactory(wallpaperType))[DynamicWallpaperModel::class.java]
        } else {
            ViewModelProvider(requireActivity(), WallpaperModelFactory(wallpaperType))[WallpaperModel::class.java]
        }
        val items = wallpaperModel.wallpapers
        var initialIndexApplied = false
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a pending submitData when a newer PagingData arrives.
                items.collectLatest {
                    feedAdapter.submitData(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Load states also change as pages append, so the arrows are refreshed when the
                // item count grows, not only on page changes.
                feedAdapter.loadStateFlow.collect {
                    if (hasNextItem()) {
                        binding.next.show()
                    } else {
                        binding.next.hide()
                    }
                    if (binding.viewPager.currentItem - 1 >= 0) {
                        binding.prev.show()
                    } else {
                        binding.prev.hide()
                    }
                    // Jumps to initialIndex without animation once, the first time the refresh load
                    // reports NotLoading with items present.
                    if (!initialIndexApplied && it.refresh is LoadState.NotLoading && feedAdapter.itemCount > 0) {
                        binding.viewPager.setCurrentItem(initialIndex, false)
                        initialIndexApplied = true
                    }
                }
            }
        }
        binding.prev.setOnClickListener {
            // A click is dropped whenever isThrottled(500) reports true.
            if (isThrottled(500)) return@setOnClickListener
            if (binding.viewPager.currentItem - 1 >= 0) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
            }
        }
        binding.next.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            if (hasNextItem()) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }
        }
    }

    /**
     * With 10 items, current item 9 gives 10 < 10, which is false, so next hides; with no adapter
     * the count is 0.
     */
    private fun hasNextItem(): Boolean {
        return binding.viewPager.currentItem + 1 < (binding.viewPager.adapter?.itemCount ?: 0)
    }

    companion object {
    }

}
