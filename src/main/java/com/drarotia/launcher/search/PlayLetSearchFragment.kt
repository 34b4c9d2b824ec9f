/*
 * Runs a short-video search screen whose results share one grid through a ConcatAdapter. Tapping
 * the search button puts the typed keyword into the view model's keyword flow. Paged results from
 * shortVideos go into the paging adapter, and that adapter's refresh load state is reported back
 * to the view model as loading, error, empty or success. The uiState collector then swaps the
 * title, empty and result sections. A debounced resultFlow adds a related-searches section, and
 * column count and spacing are set once, after the first layout gives the RecyclerView a width.
 */
package com.drarotia.launcher.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.drarotia.launcher.adapter.EmptyResultAdapter
import com.drarotia.launcher.adapter.PlayLetItemListAdapter
import com.drarotia.launcher.adapter.PlayLetItemPagingAdapter
import com.drarotia.launcher.adapter.PlayLetViewHolderFactory
import com.drarotia.launcher.adapter.SimplePlayLetListItemViewHold
import com.drarotia.launcher.adapter.TitleAdapter
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.replaceAdapter
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.paging.UIState
import com.drarotia.launcher.base.paging.toStateError
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.themes.playlet.databinding.FragmentPlayletSearchBinding
import com.drarotia.launcher.widget.PlayLetItemView
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@FlowPreview
class PlayLetSearchFragment : Fragment() {

    /**
     * Inflated lazily from the fragment's own layoutInflater, so the binding lives as long as the
     * fragment, and every onCreateView returns the same root.
     */
    private val binding by lazy { FragmentPlayletSearchBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<PlayLetSearchModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Shared by the paging and related-list adapters. Each holder wraps a new PlayLetItemView, and
     * a null item is left unbound.
     */
    private val viewHolderFactory = PlayLetViewHolderFactory({ parent, viewType ->
        val view = PlayLetItemView(requireContext())
        SimplePlayLetListItemViewHold(view)
    }, { vh, shortVideo, _ ->
        shortVideo?.let {
            vh.bind(it)
            vh.itemView.setOnClickListener {
                // Rapid repeat taps return early here, so the detail screen is not opened twice.
                if (isThrottled(500L)) return@setOnClickListener
                val bundle = Bundle().apply {
                    // Uses shortVideo rather than it, because inside the click listener it is the
                    // clicked View.
                    putInt("key_play_let_video_id", shortVideo.videoId)
                }
                navigation(this, "drarotia://launcher/play_let/detail", bundle)
            }
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val searchResultAdapter = PlayLetItemPagingAdapter(viewHolderFactory)
        val relatedSearchAdapter = PlayLetItemListAdapter(viewHolderFactory)
        // Starts empty; the collectors below add and remove the title, empty, result and related
        // sections.
        val concatAdapter = ConcatAdapter()

        binding.searchBtn.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            val keyword = binding.searchInput.text.toString()
            viewModel.keywordFlow.value = keyword

            // Clearing focus and hiding the keyboard with the button's window token lets the
            // results be seen in full.
            binding.searchInput.clearFocus()
            val imm =
                it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }

        val titleAdapter = TitleAdapter(getString(R.string.search_results))
        val emptyAdapter = EmptyResultAdapter()
        val relatedTitleAdapter = TitleAdapter(getString(R.string.related_searches))


        lifecycleScope.launch {

            launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collectLatest { state ->
                        binding.recyclerView.hideView()
                        if (state == UIState.Empty) {
                            // ConcatAdapter rejects an adapter it already holds, so repeated Empty
                            // or Success states never add a second title.
                            concatAdapter.addAdapter(0, titleAdapter)
                            concatAdapter.replaceAdapter(searchResultAdapter, emptyAdapter)
                            binding.loadingStatus.gone()
                        } else if (state == UIState.Success) {
                            concatAdapter.addAdapter(0, titleAdapter)
                            concatAdapter.replaceAdapter(emptyAdapter, searchResultAdapter)
                            binding.loadingStatus.render(state)
                        } else {
                            // Any other state drops every section, related searches included, and
                            // leaves the loading view to render the state.
                            concatAdapter.adapters.forEach { adapter ->
                                concatAdapter.removeAdapter(adapter)
                            }
                            binding.loadingStatus.render(state)
                        }
                        if (state == UIState.Success || state == UIState.Empty) {
                            // Under collectLatest a newer state cancels this wait, so the list is
                            // never revealed for an outdated state.
                            delay(500)
                            binding.recyclerView.showView()
                        }
                    }
                }
            }


            launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // submitData suspends while the data is in use, and collectLatest cancels that
                    // call when a new PagingData arrives.
                    viewModel.shortVideos.collectLatest { pagingData ->
                        searchResultAdapter.submitData(pagingData)
                    }
                }
            }

            launch {
                // Not tied to repeatOnLifecycle, so this runs for the whole lifecycleScope. It
                // waits 500 ms after the last emission, and a null response or an empty list adds
                // nothing.
                viewModel.resultFlow.debounce(500)
                    .collectLatest { playLetMyShortVideoSpaceResp ->
                        if (playLetMyShortVideoSpaceResp != null && playLetMyShortVideoSpaceResp.shortVideosList.isNotEmpty()) {
                            // These go after the results; on later emissions both adds are
                            // rejected as duplicates and only the list contents change.
                            concatAdapter.addAdapter(relatedTitleAdapter)
                            concatAdapter.addAdapter(relatedSearchAdapter)
                            relatedSearchAdapter.submitList(playLetMyShortVideoSpaceResp.shortVideosList)
                        }
                    }
            }

            launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only the refresh state is examined; append and prepend states do not change
                    // the screen state.
                    searchResultAdapter.loadStateFlow.collect { loadStates: CombinedLoadStates ->
                        when (loadStates.refresh) {
                            is LoadState.Error -> {
                                val errorState = loadStates.refresh as LoadState.Error
                                // Clears the shown results so an error does not sit on top of
                                // stale items.
                                searchResultAdapter.submitData(PagingData.empty())
                                // Reported from a child coroutine so that collecting load states
                                // is not held up.
                                launch {
                                    viewModel.setError(toStateError(errorState.error))
                                }
                            }

                            is LoadState.Loading -> {
                                // A reload with items already on screen does not switch to
                                // loading, so the old results stay visible.
                                if (searchResultAdapter.itemCount == 0) {
                                    viewModel.setLoading()
                                }

                            }

                            is LoadState.NotLoading -> {
                                // While the view model reports a search in progress, a finished
                                // load still counts as loading; otherwise the item count chooses
                                // empty (0) or success.
                                if (viewModel.searchActive) {
                                    viewModel.setLoading()
                                } else {
                                    if (searchResultAdapter.itemCount == 0) {
                                        viewModel.setEmpty()
                                    } else {
                                        viewModel.setSuccess()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The width is 0 before the first layout, so the grid is set up in this callback, which
        // removes itself and runs only once.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                setUpRecyclerViewConfig(concatAdapter)
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setUpRecyclerViewConfig(concatAdapter: ConcatAdapter) {

        // The sections are not displayed until this point, even if the collectors filled them
        // earlier.
        binding.recyclerView.adapter = concatAdapter

        val layoutWidth = binding.recyclerView.width
        val spacing = requireContext().dpToPx(12)

        // As many 138dp columns as fit into the width, with the spacing between them
        val spanCount = (layoutWidth + spacing) / (requireContext().dpToPx(138) + spacing)
        // Example at 3 px per dp: width 1080, spacing 36, column 414 gives (1080 + 36) / (414 +
        // 36) = 1116 / 450, which floors to 2 columns. The XML layout must supply a
        // GridLayoutManager, or this cast throws.
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanCount = spanCount
        // Title and empty-result rows span the full width; each video takes one cell.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemType = concatAdapter.getWrappedAdapterAndPosition(position).first
                return when (itemType) {
                    is TitleAdapter -> layoutManager.spanCount
                    is EmptyResultAdapter -> layoutManager.spanCount
                    else -> 1
                }
            }
        }
        // The decoration gets the same span lookup, plus a lambda that turns a grid position into
        // the position inside its own section, so spacing is computed per section.
        val decoration = GridSpacingItemDecoration(spanCount, spacing, spacing, false,
            layoutManager.spanSizeLookup, {
                concatAdapter.getWrappedAdapterAndPosition(it).second
            })
        binding.recyclerView.addItemDecoration(decoration)
    }
}
