/*
 * Zero-argument callback that switches the fragment's load view to its loading state.
 */
package com.drarotia.launcher.main.themestore.theme

internal class InitLoadingShowLoading(private val fragment: ThemeDetailFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.binding.load.showLoading()
    }
}
