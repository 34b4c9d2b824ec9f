/*
 * Shows a paged, filterable list of themes. At creation the view model's filter state gets the
 * screen orientation, and clicking a filter tab sets its type tag. The view model's paged items
 * flow into TabThemeAdapter, and the adapter's load states are turned into view-model UI states
 * (loading, error, empty, idle), which the loading-status view renders. Adapter binding and filter
 * setup each wait for their view's first global layout.
 */
package com.drarotia.launcher.main.themestore.v2.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.drarotia.launcher.base.paging.toStateError
import com.drarotia.launcher.databinding.LayoutFragmentTabThemeBinding
import com.drarotia.launcher.main.themestore.v2.wallpaper.findTypeByName
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TabThemeFragment : Fragment() {
    /**
     * Lazy, so it is inflated once per fragment instance and onCreateView returns that same root
     * each time it is called.
     */
    private val binding: LayoutFragmentTabThemeBinding by lazy { LayoutFragmentTabThemeBinding.inflate(layoutInflater) }
    private val viewModel: ThemeModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filterState = viewModel.filterState
        // copy keeps every other filter field and replaces only the orientation taken from the
        // current configuration.
        filterState.value =
            filterState.value.copy(orientation = resources.configuration.orientation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = TabThemeAdapter()
        val recyclerView = binding.recyclerView
        // Runs once: bindAdapter gets the laid-out RecyclerView, then the listener removes itself.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bindAdapter(binding, adapter)
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        val filterView = binding.tabItemsContainer
        filterView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The layout callback can arrive after the fragment is detached; isAdded skips
                // observing in that case.
                if (isAdded) {
                    viewModel.wallpaperTypes.observe(viewLifecycleOwner) { types ->
                        filterView.setItems(types.map { it.name })
                        // The listener is set again on every emission, so lookups use the newest
                        // types list.
                        filterView.setOnItemClickListener { item ->
                            val type = findTypeByName(item, types)
                            viewModel.filterState.let { it.value = it.value.copy(tag = type) }
                        }
                    }
                }
                filterView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        val latestResults = viewModel.items
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a pending submitData when newer paging data arrives;
                // repeatOnLifecycle stops collecting below STARTED and restarts on return.
                latestResults.collectLatest { adapter.submitData(it) }
            }
        }

        // With no types loaded, retry fetches them; otherwise it invalidates the held paging
        // source, if any, so paging reloads the list.
        binding.loadingStatus.onRefreshListener = {
            if (viewModel.wallpaperTypes.value.isNullOrEmpty())
                viewModel.viewModelScope.launch {
                    viewModel.fetchTypes()
                }
            else
                viewModel.listRepository.pagingSourceHolder.pagingSource?.invalidate()
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { state -> binding.loadingStatus.render(state) }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A refresh shows loading only when the list is empty, so existing items stay
                // visible while reloading.
                adapter.loadStateFlow
                    .collect { state ->
                        when (val refresh = state.refresh) {
                            is LoadState.Loading ->
                                if (adapter.itemCount == 0) viewModel.setLoading()

                            is LoadState.Error -> {
                                // Clears the items so the error state is not shown over stale
                                // content; setError runs in a child coroutine of this collector.
                                adapter.submitData(PagingData.empty())
                                launch { viewModel.setError(toStateError(refresh.error)) }
                            }

                            is LoadState.NotLoading -> {
                                // A finished refresh with zero items reports empty; otherwise
                                // idle.
                                if (adapter.itemCount == 0) viewModel.setEmpty()
                                else viewModel.setIdle()
                            }
                        }

                        // During a refresh the prepend and append spinners keep their previous
                        // visibility.
                        if (state.refresh !is LoadState.Loading) {
                            binding.prependProgress.visibility =
                                if (state.prepend is LoadState.Loading) View.VISIBLE else View.GONE
                            binding.appendProgress.visibility =
                                if (state.append is LoadState.Loading) View.VISIBLE else View.GONE
                        }
                    }
            }
        }
    }
}
