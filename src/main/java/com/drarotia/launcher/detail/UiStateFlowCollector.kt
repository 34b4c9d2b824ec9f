/*
 * Renders each ViewModel UI state into the loading view; collectLatest drops an unfinished render
 * when a newer state arrives.
 */
package com.drarotia.launcher.detail

import kotlinx.coroutines.flow.collectLatest

class UiStateFlowCollector(private val fragment: PlayLetPlayFragment) {
    suspend fun collectUiState() {
        fragment.viewModel.uiState.collectLatest {
            fragment.mBinding.loadingStatus.render(it)
        }
    }
}
