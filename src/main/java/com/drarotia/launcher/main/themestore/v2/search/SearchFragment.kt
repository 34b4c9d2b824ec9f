/*
 * Drives a search screen with a text box, a search button, a flow of past queries and a flow of
 * suggested queries fed by the view model's suggestions LiveData. Tapping any tag copies its text
 * into the box. Searching navigates to the result route, then appends a new query to the view
 * model's history list and stores that list as a comma-joined string under "stringList". A delete
 * mode, tracked in deleteMode, swaps the trash icon for the clear-all and done bar and lets tags
 * be removed one by one. After each change, refreshHistory reloads the list from loadHistory and
 * redraws it.
 */
package com.drarotia.launcher.main.themestore.v2.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.SuperFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFlowlayoutBinding
import com.drarotia.launcher.databinding.LayoutFragmentSerarchBinding
import com.drarotia.launcher.main.location.utils.LogUtil
import com.drarotia.launcher.router.navigation

class SearchFragment : SuperFragment() {

    /**
     * Inflated once with no parent, so the same binding and root view are kept for the fragment's
     * whole life and returned by every onCreateView call.
     */
    private val binding by lazy {
        LayoutFragmentSerarchBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }
    private val tag: String = "SearchFragment"
    private val viewModel: SearchViewModel by viewModels()

    /**
     * When true, history tags show a close icon and tapping a tag removes it instead of filling
     * the input. It is reset to false by clear-all, by done, and whenever the loaded history is
     * empty.
     */
    private var deleteMode: Boolean = false
    /**
     * The fragment's own copy of the last list from loadHistory. renderHistory draws from it, and
     * delSingleHistory edits it before writing it back to storage.
     */
    private var history: MutableList<String?>? = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.etInput.let {
            // Waits for a layout pass so the field is attached before it takes focus. The keyboard
            // is then requested 500 ms later.
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.etInput.requestFocus()
                    // 延迟弹出软键盘
                    it.postDelayed({
                        val inputManager =
                            it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.showSoftInput(it, 0)
                    }, 500L)
                    // Removing the listener inside its own callback makes it run once per
                    // onResume. Without this, every later layout pass would refocus the field and
                    // schedule the keyboard again.
                    binding.etInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            })
        }
    }

    override fun onStop() {
        super.onStop()
        binding.let {
            // Hides the keyboard through the field's window token once the fragment is no longer
            // visible.
            val inputManager = it.etInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(it.etInput.windowToken, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSearch.setOnClickListener {
            // Taps are dropped while isThrottled(500L) returns true.
            if (isThrottled(500L)) return@setOnClickListener
            val textInfo = binding.etInput.text.toString()
            // 判断输入是否为空
            val isEmpty = TextUtils.isEmpty(textInfo.trim())
            if (isEmpty) {
                LogUtil.d(tag, "input is empty!")
                return@setOnClickListener
            }
            goSearch(textInfo)
        }
        // 删除按钮
        binding.ivDelete.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            deleteMode = true
            updateDeleteVisibility()
            renderHistory()
        }
        // 清空按钮
        binding.tvAllDelete.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The stored string is blanked before refreshHistory reloads history. refreshHistory
            // hides the history header when the reloaded list is empty.
            removeAllHistory()
            deleteMode = false
            updateDeleteVisibility()
            refreshHistory()
        }
        // 完成按钮
        binding.tvComplete.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            deleteMode = false
            updateDeleteVisibility()
            renderHistory()
        }

        // 推荐搜索
        viewModel.suggestions.observe(viewLifecycleOwner) {
            notifyFlowWantChange(it)
        }
        // 历史搜索
        refreshHistory()
    }

    override fun dispatchDataToTargetView(arguments: Bundle?) {
        super.dispatchDataToTargetView(arguments)
        // The input is cleared every time new arguments are dispatched to this page.
        binding.etInput.setText("")
    }

    // 刷新历史数据显示
    private fun refreshHistory() {
        history?.clear()
        // If loadHistory returns null, history becomes null, and renderHistory then draws nothing.
        history = viewModel.loadHistory()?.toMutableList<String?>()
        val title = binding.tvWantSearch
        val hitTag = binding.tvSearchHistory
        val params = title.layoutParams as ViewGroup.MarginLayoutParams
        // With no history, the suggestion title moves up to the flow_margin_top_clear margin;
        // otherwise it uses flow_margin_top.
        if (history.isNullOrEmpty()) {
            params.topMargin = resources.getDimension(R.dimen.flow_margin_top_clear).toInt()
            // An empty history forces delete mode off and hides the trash icon and the clAll bar.
            // renderHistory still runs so that stale tags are removed.
            deleteMode = false
            // 历史搜索文字
            hitTag.visibility = View.GONE
            // 搜索历史删除按钮
            binding.ivDelete.visibility = View.GONE
            binding.clAll.visibility = View.GONE
            renderHistory()
        } else {
            params.topMargin = resources.getDimension(R.dimen.flow_margin_top).toInt()
            hitTag.visibility = View.VISIBLE
            updateDeleteVisibility()
            renderHistory()
        }
    }

    // 渲染历史数据
    private fun renderHistory() {
        // Every call rebuilds all history tags from the history list, so earlier tags are cleared
        // first.
        binding.flow.removeAllViews()
        binding.flow.removeAllViewsInLayout()
        history?.forEach { tipStr ->
            val tagBinding = LayoutFlowlayoutBinding.inflate(layoutInflater, binding.flow, false)
            val iv = tagBinding.ivClose
            val tv = tagBinding.tvTag
            tv.text = tipStr
            val paddingTop = resources.getDimension(R.dimen.flow_padding_top).toInt()
            val paddingBottom = resources.getDimension(R.dimen.flow_padding_bottom).toInt()
            val paddingStart: Int
            val paddingEnd: Int
            // In delete mode, tags use the clear variants of horizontal padding to leave room for
            // the visible close icon.
            if (deleteMode) {
                paddingStart = resources.getDimension(R.dimen.flow_padding_start_clear).toInt()
                paddingEnd = resources.getDimension(R.dimen.flow_padding_end_clear).toInt()
                iv.visibility = View.VISIBLE
            } else {
                paddingStart = resources.getDimension(R.dimen.flow_padding_start).toInt()
                paddingEnd = resources.getDimension(R.dimen.flow_padding_end).toInt()
                iv.visibility = View.GONE
            }
            tv.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            tv.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // In delete mode, tapping the text deletes the entry, the same as tapping its
                // close icon.
                if (deleteMode) {
                    delSingleHistory(tagBinding.tvTag.text.toString())
                    return@setOnClickListener
                }
                val textInfo = (it as TextView).text.toString()
                binding.etInput.setText(textInfo)
                // Moves the cursor to the end of the copied text.
                binding.etInput.setSelection(textInfo.length)
            }
            iv.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                val textInfo = tagBinding.tvTag.text.toString()
                delSingleHistory(textInfo)
            }
            binding.flow.addView(tagBinding.root)
        }
    }

    private fun updateDeleteVisibility() {
        // 搜索历史删除按钮
        binding.clAll.visibility = if (deleteMode) View.VISIBLE else View.GONE
        binding.ivDelete.visibility = if (deleteMode) View.GONE else View.VISIBLE
    }

    private fun goSearch(textInfo: String) {
        val bundle = Bundle()
        bundle.putString("search_text", textInfo)
        // Navigation happens before the duplicate check, so a repeated query still opens results
        // but is not stored twice.
        navigation("drarotia://launcher/search/result", bundle)
        // The duplicate check is an exact string match against a fresh loadHistory result, and a
        // null result counts as not found.
        val contains = viewModel.loadHistory()?.contains(textInfo) ?: false
        if (contains) {
            LogUtil.d(tag, "repeat input text:$textInfo")
            return
        }
        viewModel.historyList.add(textInfo)
        // Each entry is followed by a comma, so ["a","b"] is stored as "a,b,".
        val csvBuffer = StringBuffer()
        for (historyStr in viewModel.historyList) {
            csvBuffer.append(historyStr).append(",")
        }
        LogUtil.d(viewModel.tag, "historyData:$csvBuffer")
        SPUtils.getInstance().put("stringList", csvBuffer.toString())
        refreshHistory()
    }

    // 将推荐数据刷新到搜索推荐页面
    private fun notifyFlowWantChange(suggestion: List<String>) {
        // Drops the previous suggestion tags before the new list is added.
        binding.flowWant.removeAllViews()
        binding.flowWant.removeAllViewsInLayout()
        LogUtil.d(tag, "Suggestion data source size :${suggestion.size}")
        for (tipStr in suggestion) {
            val tagBinding = LayoutFlowlayoutBinding.inflate(layoutInflater, binding.flowWant, false)
            val tv = tagBinding.tvTag
            val paddingStart = resources.getDimension(R.dimen.flow_padding_start).toInt()
            val paddingTop = resources.getDimension(R.dimen.flow_padding_top).toInt()
            val paddingEnd = resources.getDimension(R.dimen.flow_padding_end).toInt()
            val paddingBottom = resources.getDimension(R.dimen.flow_padding_bottom).toInt()
            tv.text = tipStr
            tv.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            tv.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                val textInfo = (it as TextView).text.toString()
                binding.etInput.setText(textInfo)
                binding.etInput.setSelection(textInfo.length)
            }
            binding.flowWant.addView(tagBinding.root)
        }
    }

    private fun delSingleHistory(tagText: String) {
        val iterator = history?.iterator()
        if (iterator == null) {
            LogUtil.d(tag, "History list is null !")
            return
        }
        // Removes every entry equal to tagText, not only the first one.
        while (iterator.hasNext()) {
            // 从内存数据中移除
            if (iterator.next() == tagText) iterator.remove()
        }
        val csvBuffer = StringBuffer()
        history?.forEach { historyStr ->
            csvBuffer.append(historyStr).append(",")
        }
        LogUtil.d(viewModel.tag, "csvBuffer$csvBuffer")
        SPUtils.getInstance().put("stringList", csvBuffer.toString())
        // Reloads history from loadHistory after the write, replacing the list that was just
        // edited.
        refreshHistory()
    }

    private fun removeAllHistory() {
        // Clearing stores an empty string under the same key that goSearch and delSingleHistory
        // write.
        SPUtils.getInstance().put("stringList", "")
    }
}
