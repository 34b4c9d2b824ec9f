/*
 * Maps each CombinedLoadStates from the wallpaper adapter onto the view model's empty, idle or
 * loading state and onto the edge progress bars. When a refresh finishes, the state is set to
 * empty or idle by item count, and the wallpaper last replayed by pluginEventFlow becomes the
 * adapter's current one again. A refresh error clears the list and reports the error from the
 * collecting scope. The prepend and append spinners are updated only when refresh is not loading.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.sf.base.Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class LoadStatesCollector(
    private var fragment: ThemeMusicReplaceWallpaperFragment,
    private var scope: CoroutineScope
) :
    FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        value.refresh.let {
            when (it) {
                is LoadState.NotLoading -> {
                    if (fragment.adapter.itemCount == 0) {
                        fragment.viewModel.setEmpty()
                    } else {
                        fragment.viewModel.setIdle()
                        // Restore the selection from the last emitted wallpaper
                        val originWallpaper: Theme.ThemePluginWallpaper? =
                            fragment.viewModel.pluginEventFlow.replayCache.lastOrNull() as Theme.ThemePluginWallpaper?
                        if (originWallpaper == null) return@let
                        val currentPosition =
                            fragment.adapter.findPositionById(originWallpaper.id)
                        // When the id is not among the loaded items (null or -1), the adapter
                        // still records the wallpaper, but only the previous item is redrawn.
                        if (currentPosition == null || currentPosition == -1) {
                            val oldWallpaper = fragment.adapter.wallpaper
                            fragment.adapter.wallpaper = originWallpaper
                            oldWallpaper?.let { data ->
                                fragment.adapter.findPositionById(data.id)?.let { position ->
                                    fragment.adapter.notifyItemChanged(position)
                                }
                            }
                            return@let
                        }
                        // Both the previous row and the new row are notified, so each rebinds
                        // against the new wallpaper value.
                        val oldWallpaper = fragment.adapter.wallpaper
                        fragment.adapter.wallpaper = originWallpaper
                        oldWallpaper?.let { data ->
                            fragment.adapter.findPositionById(data.id)?.let { position ->
                                fragment.adapter.notifyItemChanged(position)
                            }
                        }
                        fragment.adapter.notifyItemChanged(currentPosition)
                    }
                }
                is LoadState.Loading -> {
                    // Only a load into an empty list shows the loading state; reloads that already
                    // have items keep the list visible.
                    if (fragment.adapter.itemCount == 0) {
                        fragment.viewModel.setLoading()
                    }
                }
                is LoadState.Error -> {
                    // 数据刷新错误
                    fragment.adapter.submitData(PagingData.empty())
                    // The report runs in its own coroutine, so emit returns without waiting for
                    // it.
                    scope.launch {
                        fragment.reportRefreshError(it)
                    }
                }
            }
        }

        // While a refresh is loading, the edge spinners keep their last visibility.
        if (value.refresh !is LoadState.Loading) {
            fragment.binding.prependProgress.visibility =
                if (value.prepend is LoadState.Loading) View.VISIBLE else View.GONE
            fragment.binding.appendProgress.visibility =
                if (value.append is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
