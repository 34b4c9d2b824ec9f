/*
 * Shows the loading state of the fragment's load view each time it is invoked.
 */
package com.drarotia.launcher.main.themestore.theme

internal class ThemeDetailInitLoadingCallback(private val fragment: ThemeDetailFragment):()-> Unit{
    override fun invoke() {
        fragment.binding.load.showLoading()
    }

}
