/*
 * Shows ranking lists as a row of text tabs above a list of apps, and selecting a tab swaps the
 * list to that ranking's apps. initViews binds the layout, observes rankListData, then calls
 * requestRank. Each emission rebuilds the tabs, selects the first one and installs a new adapter
 * with the first ranking's apps. selectedTab remembers the highlighted tab so setTabSelected can
 * clear it.
 */
package com.drarotia.launcher.main.appstore.port

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.page.BaseStateFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentTopBinding

class TopFragment : BaseStateFragment() {
    lateinit var binding: LayoutFragmentTopBinding
    private val viewModelLazy = viewModels<AppStoreViewModel>()
    private var selectedTab: View? = null

    override fun getLayoutId() = R.layout.layout_fragment_top

    override fun createStateLayout(): LinearLayout? {
        // binding is lateinit, so it is checked first; before initViews runs this returns null
        // instead of throwing.
        return if (::binding.isInitialized) binding.root else null
    }

    override fun initViews() {
        binding = LayoutFragmentTopBinding.bind(rootView)

        viewModelLazy.value.rankListData.observe(viewLifecycleOwner) { items ->
            // tab
            binding.menu.removeAllViews()
            LogUtils.d("ran items $items")
            // The old tabs were removed just above, so each emission replaces the row instead of
            // adding to it.
            items.forEachIndexed { index, rankList ->
                binding.menu.addView(getTabItemView(index, rankList.title))
            }
            if (binding.menu.childCount > 0) {
               // On the first emission the adapter is still null, so this only highlights the tab,
               // and the adapter created below supplies the list.
               setTabSelected(binding.menu.get(0), 0)
            }

            // recycler
            if (items.isNotEmpty()) {
                val firstRank = items[0]
                // With an empty list no adapter is set, so any earlier adapter keeps its old
                // items.
                binding.appTopRlv.adapter =
                    TopAdapter().apply { this.items = firstRank.appsList }
            }
        }

        // 请求排行榜列表
        viewModelLazy.value.requestRank()
    }

    /**
     * Builds a 32dp-high tab with 24dp side padding and a 16dp left margin. Clicks are dropped
     * while isThrottled(500) returns true.
     */
    private fun getTabItemView(index: Int, title: String): View {
        return TextView(context).apply tab@{
            setOnClickListener {
                if (isThrottled(500)) {
                    return@setOnClickListener
                }
                setTabSelected(this, index)
            }
            val width = 24.dp(this)
            setPadding(width, 0, width, 0)
            layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 32.dp(this)).apply {
                    leftMargin = 16.dp(this@tab)
                }
            setBackgroundResource(R.drawable.bg_app_manager_button)
            setTextColor(this.resources.getColorStateList(R.color.selector_app_manager_tab_text_color))
            textSize = 16F
            text = title
            gravity = Gravity.CENTER
        }
    }

    /**
     * Choosing the tab that is already selected returns early, so the list is not reloaded.
     * Otherwise the highlight moves, and the adapter gets the apps of ranking index, or an empty
     * list when there is no data.
     */
    private fun setTabSelected(view: View, index: Int) {
        if (view.isSelected) {
            return
        }
        selectedTab?.isSelected = false
        view.isSelected = true
        selectedTab = view

        // recyclerView
        binding.appTopRlv.adapter?.run {
            (this as TopAdapter).items =
                viewModelLazy.value.rankListData.value?.get(index)?.appsList ?: emptyList()
            notifyDataSetChanged()
        }

    }
}
