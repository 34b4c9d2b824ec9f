/*
 * Holds the selection and paging state that SelectableItemFragment reads and writes. The paged
 * list comes from a Pager whose sources are built from the subclass's data provider. Checkbox
 * changes update selectedVideos and a "selected/total" label. Subclasses supply the data provider
 * and the delete request.
 */
package com.drarotia.launcher.mine

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.ShortPlay
import com.drarotia.launcher.adapter.CheckBoxState
import com.drarotia.launcher.adapter.SelectableShortVideoBasicInfo
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.base.paging.NetworkPagingDataProvider
import com.drarotia.launcher.base.paging.NetworkPagingRepository
import com.drarotia.launcher.repository.PlayLetService

abstract class SelectableItemViewModel<T : Any> : BaseViewModel() {
    val selectionLabel: MutableLiveData<String> = MutableLiveData("")

    /**
     * Returns the same object as selectionLabel, so writes through either name reach the same
     * observers.
     */
    val selectionLabelAlias: MutableLiveData<String> get() = selectionLabel
    val playLetService = ApiClient.createService(PlayLetService::class.java)

    /**
     * Serves as the denominator of the selection label. It starts at 0 and nothing in this class
     * updates it.
     */
    val selectedCount = MutableLiveData<Int>(0)
    val selectedCountDistinct = selectedCount.distinctUntilChanged()

    val selectedVideos = arrayListOf<ShortPlay.ShortVideoBasicInfo>()
    var checkBoxState: CheckBoxState = CheckBoxState.UNAVAILABLE

    val pagingRepository = NetworkPagingRepository<T, Result.BaseError, SelectableShortVideoBasicInfo>()
    /**
     * Pages of 30 with no placeholders. cachedIn keeps loaded pages for the life of
     * viewModelScope, and each invalidation calls the factory again for a new source.
     */
    val pagingFlow = Pager(
        config = PagingConfig(
            pageSize = 30,
            enablePlaceholders = false,
            initialLoadSize = 30
        ),
        pagingSourceFactory = { pagingRepository.createPagingSource(getDataProvider()) }
    ).flow
        .cachedIn(viewModelScope)


    /**
     * Duplicates are rejected by contains, which relies on equals. For example, 3 selected with
     * selectedCount 20 gives "3/20", and an empty selection gives an empty label.
     */
    fun updateSelection(current: ShortPlay.ShortVideoBasicInfo, checked: Boolean) {
        if (checked) {
            if (!selectedVideos.contains(current)) {
                selectedVideos.add(current)
            }
        } else {
            selectedVideos.remove(current)
        }

        if (selectedVideos.isNotEmpty()) {
            selectionLabelAlias.value = "${selectedVideos.size}/${selectedCount.value}"
        } else {
            selectionLabelAlias.value = ""
        }
    }

    abstract fun getDataProvider(): NetworkPagingDataProvider<T, Result.BaseError, SelectableShortVideoBasicInfo>

    abstract suspend fun deleteVideos(params: ArrayMap<String, List<Int>>): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    companion object
}
