/*
 * On a progress update after flagUnused was set, it clears the flag and uploads one play record
 * for episode retryCount with a fixed progress value of 1000.
 */
package com.drarotia.launcher.detail

import com.drarotia.launcher.tools.PlayLetManager

class ProgressUploadHandler(
    private val manager: PlayLetManager,
    private val fragment: PlayLetPlayFragment,
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(it: Pair<Int, Int>) {
        manager.apply {
            if (flagUnused) {
                flagUnused = false
                fragment.viewModel.uploadTrackPlay(fragment.videoId, retryCount, 1000)
            }
        }
    }
}
