/*
 * Feeds a Paging flow into an adapter and mirrors the adapter's refresh load state into a view
 * model's UI state, which then drives a status view. setup starts three collectors inside one
 * coroutine on the lifecycle scope. Each runs while the lifecycle is at least STARTED and is
 * cancelled below it. The collectors feed pages to the adapter, render UI state and translate load
 * states. The refreshFailed flag links the Error and NotLoading branches so that the cleared list
 * does not replace the error with an empty state. Each call to setup launches a new set of
 * collectors.
 */
package com.drarotia.launcher.base.paging

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.drarotia.launcher.base.page.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 分页页面状态管理器
 */
class PagingStateManager<T : Any>(
    private val pagingDataFlow: Flow<PagingData<T>>,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val lifecycle: Lifecycle,
    private val viewModel: BaseViewModel,
    private val adapter: PagingDataAdapter<T, *>,
    private val uiBinder: PagingUIBinder,
    private val refreshAction: (() -> Unit)? = null
) {
    // Set when a refresh fails; cleared when the next refresh starts loading.
    private var refreshFailed = false

    fun setup() {
        lifecycleScope.launch {
            // collectLatest cancels submitData for an older PagingData as soon as a newer one
            // arrives.
            launch { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { pagingDataFlow.collectLatest(adapter::submitData) } }

            launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collectLatest { s: UIState ->
                        uiBinder.getStatusView()?.render(s)
                    }
                }
            }

            launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    adapter.loadStateFlow.collect { combinedLoadStates ->
                        when (val loadState = combinedLoadStates.refresh) {
                            is LoadState.Loading -> {
                                refreshFailed = false
                                viewModel.setLoading()
                            }
                            is LoadState.Error -> {
                                // The flag is set before the list is cleared, so that the
                                // NotLoading branch can tell the cleared list apart from a real
                                // empty result.
                                refreshFailed = true
                                // 刷新失败：清空列表并上报错误状态
                                adapter.submitData(PagingData.empty())
                                // Launched on the lifecycle scope, so this report is not cancelled
                                // along with this collector when the lifecycle falls below
                                // STARTED.
                                lifecycleScope.launch {
                                    viewModel.setError(toStateError(loadState.error))
                                }
                            }
                            is LoadState.NotLoading -> {
                                if (refreshFailed) {
                                    // The list was cleared after a failed refresh; keep the error state.
                                } else if (adapter.itemCount == 0) {
                                    // A finished refresh with zero items counts as empty, not as
                                    // success.
                                    viewModel.setEmpty()
                                } else {
                                    viewModel.setSuccess()
                                }
                            }
                        }
                        // While a refresh is loading, both bars keep their visibility. Otherwise,
                        // for example with prepend NotLoading and append Loading, the main bar is
                        // GONE and the secondary bar is VISIBLE.
                        if (combinedLoadStates.refresh !is LoadState.Loading) {
                            uiBinder.getProgressBar()?.visibility =
                                if (combinedLoadStates.prepend is LoadState.Loading) View.VISIBLE else View.GONE
                            uiBinder.getSecondaryProgressBar()?.visibility =
                                if (combinedLoadStates.append is LoadState.Loading) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }

        // The listener is not tied to the lifecycle. Without a refreshAction, the gesture does
        // nothing.
        uiBinder.setRefreshListener { refreshAction?.invoke() }
    }
}
