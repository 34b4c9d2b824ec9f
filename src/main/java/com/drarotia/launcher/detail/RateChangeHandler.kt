/*
 * Applies a new playback speed to the player at once, then saves it into the play settings store
 * in the background.
 */
package com.drarotia.launcher.detail

import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.App
import com.drarotia.launcher.tools.PlayLetSerializer
import kotlinx.coroutines.launch

internal class RateChangeHandler(
    private val fragment: PlayLetPlayFragment
) : (Float) -> Unit {
    override fun invoke(data: Float) {
        with(fragment) {
            vodPlayer.setRate(data)
            // The save runs in the fragment's lifecycleScope, so it is cancelled if that lifecycle
            // is destroyed first; the player rate is already set by then.
            lifecycleScope.launch {
                PlayLetSerializer.instance.getPlayLetSettingDataStore(App.getInstance())
                    .updateData {
                        // copy keeps every other stored setting and replaces only rate.
                        it.copy(
                            rate = data
                        )
                    }

            }
        }
    }
}
