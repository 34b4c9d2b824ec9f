/*
 * Passes a subscribe toggle to the view model together with the fragment's current videoId.
 */
package com.drarotia.launcher.detail

internal class SubscribeToggleHandler(
    private val fragment: PlayLetPlayFragment
) : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        with(fragment) {
            viewModel.setSubscribe(videoId, data)
        }
    }
}
