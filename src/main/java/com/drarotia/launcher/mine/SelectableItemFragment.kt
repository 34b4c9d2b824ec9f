/*
 * Drives an edit mode over a paged list of short videos. startEdit and cancelEdit rewrite the
 * checkbox state of every loaded item and resubmit those items as a fixed PagingData.
 * deleteSelected sends the chosen video ids to the subclass's delete request. Selection state
 * lives in the view model from initViewModel, which is created on the first getViewModel call.
 * Changes to the selected count reach onSelectionChanged once the view exists.
 */
package com.drarotia.launcher.mine

import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.ShortPlay
import com.drarotia.launcher.adapter.CheckBoxState
import com.drarotia.launcher.adapter.OnItemClickListener
import com.drarotia.launcher.adapter.SelectablePlayLetPagingAdapter
import com.drarotia.launcher.adapter.SelectableShortVideoBasicInfo
import com.drarotia.launcher.api.ex.onFailed
import com.drarotia.launcher.api.ex.onSuccess
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.themes.playlet.R
import kotlinx.coroutines.launch

abstract class SelectableItemFragment<T : Any, V> : Fragment() where V : SelectableItemViewModel<T> {
    /**
     * Lazy, so initViewModel runs at most once per fragment and not during construction.
     */
    private val viewModelDelegate: Lazy<V> = lazy { initViewModel() }

    init {
        SelectablePlayLetPagingAdapter(object : OnItemClickListener {
            override fun onItemClick(current: ShortPlay.ShortVideoBasicInfo) {
            }

            override fun onItemCheckedChanged(current: ShortPlay.ShortVideoBasicInfo, checked: Boolean) {
                getViewModel().updateSelection(current, checked)
            }
        })
    }

    abstract fun initViewModel(): V

    fun getViewModel(): V {
        return viewModelDelegate.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // selectedCountDistinct emits only when the count value changes. Observing with
        // viewLifecycleOwner stops delivery when the view is destroyed, and a recreated view
        // receives the current count again.
        getViewModel().selectedCountDistinct.observe(viewLifecycleOwner) {
            onSelectionChanged(it)
        }
    }

    open fun onSelectionChanged(count: Int) {
    }

    /**
     * Leaves edit mode. Only items already in the adapter snapshot are copied with UNAVAILABLE
     * state, and the selection list and label are cleared, but selectedCount is left unchanged.
     */
    fun cancelEdit(adapter: SelectablePlayLetPagingAdapter) {
        val checkBoxState = CheckBoxState.UNAVAILABLE
        getViewModel().apply {
            this.checkBoxState = checkBoxState
            val items = adapter.snapshot().items
            val dataList = mutableListOf<SelectableShortVideoBasicInfo>().apply {
                items.forEach {
                    add(it.copy(state = checkBoxState))
                }
            }
            // This lifecycleScope is the fragment's, since the view model is not a LifecycleOwner.
            // submitData suspends, so the clearing below can run before the new list is shown.
            lifecycleScope.launch {
                adapter.submitData(PagingData.from(dataList))
            }
            selectedVideos.clear()
            selectionLabelAlias.value = ""

        }
    }

    /**
     * Does nothing when no video is selected. Otherwise the ids are sent under the key video_ids
     * in viewModelScope, so the request is not tied to the view.
     */
    fun deleteSelected() {
        getViewModel().apply {
            val selectedVideoIds = mutableListOf<Int>().apply {
                selectedVideos.forEach {
                    add(it.videoId)
                }
            }
            if (selectedVideos.isNotEmpty()) {
                viewModelScope.launch {
                    val params = arrayMapOf<String, List<Int>>("video_ids" to selectedVideoIds)
                    val response = deleteVideos(params)
                    response.onFailed {
                        ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.delete_failed))
                    }
                    response.onSuccess {
                        ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.delete_success))
                        // Invalidating the current source makes the Pager call its factory for a
                        // fresh source and reload, so deleted items drop out of the list.
                        pagingRepository.pagingSourceHolder.pagingSource?.invalidate()
                        selectedVideos.clear()
                        selectionLabelAlias.value = ""
                    }
                }
            }
        }
    }

    /**
     * Enters edit mode by giving every loaded item an unchecked checkbox. Unlike cancelEdit, it
     * keeps selectedVideos and the label as they are.
     */
    fun startEdit(adapter: SelectablePlayLetPagingAdapter) {
        val checkBoxState = CheckBoxState.UNSELECT
        getViewModel().apply {
            this.checkBoxState = checkBoxState
            val items = adapter.snapshot().items
            val dataList = mutableListOf<SelectableShortVideoBasicInfo>().apply {
                items.forEach {
                    add(it.copy(state = checkBoxState))
                }
            }
            lifecycleScope.launch {
                adapter.submitData(PagingData.from(dataList))
            }
        }
    }
}
