/*
 * Builds a map widget with a search field. The search button and the keyboard's search action both
 * read the field's text and pass it to AMapCarController's search. An empty field falls back to
 * the search call that takes no argument. The home, company, favorites and root taps are throttled
 * and forwarded the same way as in the compact widget. After a keyboard search, the soft keyboard
 * is also hidden.
 */
package com.drarotia.launcher.main.home.plugins1.map

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginMap4x2Binding
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

class PluginMap4x2Fragment : BaseFragment() {
    private val binding by lazy { LayoutFragmentPluginMap4x2Binding.inflate(layoutInflater) }
    /**
     * Reset from searchEd on every search attempt; an empty string selects search() with no
     * argument.
     */
    private var searchText = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun initViews() {
        binding.root.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            pendingAction?.invoke()
        }
        binding.ivSearch.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            searchText = binding.searchEd.text.toString()
            if (searchText.isNotEmpty()) {
                AMapCarController.getInstance().search(searchText)
            } else {
                AMapCarController.getInstance().search()
            }
        }
        // The keyboard path has no isThrottled check, unlike the button clicks.
        binding.searchEd.setOnEditorActionListener(this@PluginMap4x2Fragment::onEditorAction)
        binding.ivHome.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            AMapCarController.getInstance().jumpToHome()
        }
        binding.ivBiz.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            AMapCarController.getInstance().jumpToCompany()
        }
        binding.ivCollect.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            AMapCarController.getInstance().openFavorites(it.context)
        }
    }

    /**
     * Only IME_ACTION_SEARCH is handled, and any other action id does nothing. Returning false
     * marks the action as not consumed, so the text view's default handling still runs.
     */
    private fun onEditorAction(action: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchText = binding.searchEd.text.toString()
            if (searchText.isNotEmpty()) {
                AMapCarController.getInstance().search(searchText)
            } else {
                AMapCarController.getInstance().search()
            }
            // hide the soft keyboard of the search field
            val editText = binding.searchEd
            val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (manager.isActive) {
                // This uses the field's window token; flag 0 sets no special hide conditions.
                manager.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
        return false
    }
}
