/*
 * Watches the adapter's combined paging load states while the fragment is at least STARTED and
 * turns them into page states and progress indicators. The refresh state selects the loading,
 * empty or content state in the view model. On content, the adapter's selected wallpaper is set to
 * the latest value replayed by the view model's wallpaper flow. On a refresh error, the adapter is
 * given empty data and refreshLoadState is launched with the error. The prepend and append
 * spinners follow their own load states.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.launch

/**
 * 在 STARTED 状态下收集适配器的加载状态，并据此更新页面状态与加载进度
 */
private class InitRequestLifecycleBlock(private val fragment: ThemeMusicReplaceWallpaperFragment) {
    suspend operator fun invoke() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed and restarts collection each
        // time it returns to STARTED, so the caller's coroutine stays suspended here.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val scope = this
            fragment.adapter.loadStateFlow.collect { it: CombinedLoadStates ->
                when (val refresh = it.refresh) {
                    is LoadState.Loading -> {
                        // The loading state shows only for an empty list, so a reload over
                        // existing items keeps them visible.
                        if (fragment.adapter.itemCount == 0) fragment.viewModel.showLoading()
                    }
                    
                    is LoadState.NotLoading -> {
                        if (fragment.adapter.itemCount == 0) {
                            fragment.viewModel.showEmpty()
                        } else {
                            fragment.viewModel.showContent()
                            val adapter = fragment.adapter
                            val current =
                                fragment.viewModel.wallpaperFlow.replayCache
                                    .lastOrNull()
                            if (current != null) with(adapter) {
                                val currentPos = findPosition(current.id)
                                // A null or -1 position means the wallpaper is not in the loaded
                                // pages; the selection still changes, but only the old row is
                                // redrawn.
                                if (currentPos != null && currentPos != -1) {
                                    val oldWallpaper = selectedWallpaper
                                    selectedWallpaper = current
                                    if (oldWallpaper != null) findPosition(oldWallpaper.id)?.let { notifyItemChanged(it) }
                                    notifyItemChanged(currentPos)
                                } else {
                                    val oldWallpaper = selectedWallpaper
                                    selectedWallpaper = current
                                    if (oldWallpaper != null) findPosition(oldWallpaper.id)?.let { notifyItemChanged(it) }
                                }
                            }
                        }
                    }
                    
                    is LoadState.Error -> {
                        fragment.adapter.submitData(PagingData.empty())
                        // Launched in the repeatOnLifecycle scope, so the suspending call runs
                        // beside the collection and is cancelled when the lifecycle drops below
                        // STARTED.
                        scope.launch {
                            // suspend lambda 调用
                            refreshLoadState(fragment, refresh)
                        }
                    }
                }
                // While refresh is loading, the edge spinners keep their previous visibility.
                if (it.refresh !is LoadState.Loading) {
                    fragment.binding.prependProgress.visibility =
                        if (it.prepend is LoadState.Loading) View.VISIBLE else View.GONE
                    fragment.binding.appendProgress.visibility =
                        if (it.append is LoadState.Loading) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
