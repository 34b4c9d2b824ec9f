/*
 * Drives an app search screen. Text submitted by the keyboard search key or the search button, a
 * history chip, or a voice result all go through searchAppFromText. It records the term in the
 * shared recent list, swaps the history panel for the result container and asks the view model for
 * page one. The results observer creates the result adapter once and afterwards only swaps its
 * list, while the adapter's load-more callback advances the page. initViews must run before any
 * handler, because every handler reads binding.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventVoiceSearchResult
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentAppSearchBinding
import com.drarotia.launcher.service.history.app.AppHistoryService
import org.greenrobot.eventbus.Subscribe

class AppSearchFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentAppSearchBinding

    val viewModel by viewModels<AppSearchViewModel>()

    override fun isEventBusEnabled(): Boolean = true

    var recommendAdapter: RecommendItemAdapter? = null

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_search

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Hands back the already bound view when the view is created again, so the earlier screen
        // state stays; otherwise the base class builds the view.
        return if (::binding.isInitialized) {
            binding.root
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun initViews() {
        binding = LayoutFragmentAppSearchBinding.bind(rootView)
        binding.toolbar.setClick {
            // Toolbar back first closes an open result view and returns to the history panel; it
            // leaves the screen only when results are hidden.
            if (binding.resultContainer.isVisible) {
                binding.loading.gone()
                binding.resultContainer.gone()
                binding.result.gone()
                binding.empty.gone()
                binding.content.show()
                // Redraws the chips because searches made while the panel was hidden changed the
                // recent list.
                binding.historyRlv.adapter?.notifyDataSetChanged()
            } else {
                this@AppSearchFragment.context?.findActivity()?.onBackPressed()
            }
        }
        binding.voiceSearch.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            handleVoiceSearch(it)
        }
        binding.searchVoice.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            handleVoiceSearch(it)
        }
        binding.edit.setOnEditorActionListener(searchEditAction)
        binding.searchView.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            searchAppFromText(binding.edit.text.toString())
        }
        // History chips wrap across rows and take at most three lines.
        binding.historyRlv.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            maxLine = 3
        }
        binding.historyRlv.adapter = HistoryAdapter().apply {
            onItemClickListener = {
                binding.edit.setText(it)
                searchAppFromText(it)
            }
        }
        binding.historyDelete.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            // Empties the in-memory recent list and removes the stored searchHistory entry, then
            // redraws the chips.
            AppHistoryService.getInstance().recentApps.apply {
                if (isNotEmpty()) {
                    clear()
                }
            }
            if (SPUtils.getInstance().contains("searchHistory")) {
                SPUtils.getInstance().remove("searchHistory")
            }
            binding.historyRlv.adapter?.notifyDataSetChanged()
        }

        // Every delivered list first swaps the loading view for content; an empty list shows the
        // empty view in place of the results.
        viewModel.results.observe(viewLifecycleOwner) {
            binding.loading.showContent()
            if (it.isNotEmpty()) {
                binding.result.show()
                binding.empty.gone()
                // The adapter is built once from the first list; later lists, including further
                // pages, only replace apps and hasMore on the same instance.
                if (recommendAdapter == null) {
                    recommendAdapter = RecommendItemAdapter(it).apply {
                        this.loadMoreCallback = {
                            val model = viewModel
                            // Only request the next page when no request is running
                            if (!model.isLoading) {
                                // The page is advanced before the request, so the view model
                                // fetches the next page for the same key.
                                model.page++
                                model.requestSearchResult(model.searchKey.orEmpty())
                            }
                        }
                        hasMore = viewModel.hasMore
                    }
                    binding.result.adapter = recommendAdapter
                } else {
                    recommendAdapter?.apply {
                        hasMore = viewModel.hasMore
                        apps = it
                        notifyDataSetChanged()
                    }
                }
            } else {
                binding.result.gone()
                binding.empty.show()
            }
        }
        // Retry from the loading view restarts at page one with the current text and does not add
        // it to history again.
        binding.loading.setFlushListener {
            val text = binding.edit.text.toString()
            refreshItems(text)
        }
        viewModel.onFailure = {
            binding.loading.showError()
        }
        binding.loading.setContentContainer(binding.resultContainer)
        // When the voiceSearchShow argument is true, voice search starts as soon as the views are
        // set up.
        arguments?.let {
            val showVoiceSearch = it.getBoolean("voiceSearchShow")
            if (showVoiceSearch) {
                handleVoiceSearch(binding.voiceSearch)
            }
        }
    }

    private fun handleVoiceSearch(view: View) {
        // Voice input needs the microphone permission group; the callback receives this fragment
        // and the tapped view.
        PermissionUtils.permissionGroup("MICROPHONE").callback(VoiceSearchPermissionCallback(this, view)).request()
    }

    private fun refreshItems(text: String) {
        viewModel.page = 1
        viewModel.requestSearchResult(text)
    }

    /**
     * Voice results posted on the event bus fill the edit box and run the same search as typed
     * text.
     */
    @Subscribe
    fun showVoiceSearchResult(eventVoiceSearchResult: EventVoiceSearchResult) {
        binding.edit.setText(eventVoiceSearchResult.searchKey)
        searchAppFromText(eventVoiceSearchResult.searchKey)
    }

    fun searchAppFromText(text: String) {
        // Blank or whitespace-only input is ignored, so it never enters history and never sends a
        // request.
        val searchTextKey = text.trim()
        if (searchTextKey.isEmpty()) {
            return
        }
        // A repeated term moves to the front without duplicates; with 30 entries a new term makes
        // 31, so the oldest is dropped.
        AppHistoryService.getInstance().recentApps.removeAll {
            it == searchTextKey
        }
        AppHistoryService.getInstance().recentApps.add(0, searchTextKey)
        if (AppHistoryService.getInstance().recentApps.size > 30) {
            AppHistoryService.getInstance().recentApps.removeAt(AppHistoryService.getInstance().recentApps.lastIndex)
        }
        binding.content.gone()
        binding.resultContainer.show()
        binding.loading.showLoading()
        viewModel.page = 1
        viewModel.requestSearchResult(searchTextKey)
    }

    val searchEditAction = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Only the keyboard search action is consumed; other actions return false and keep
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAppFromText(binding.edit.text.toString())
                return true
            }
            return false
        }
    }

}
