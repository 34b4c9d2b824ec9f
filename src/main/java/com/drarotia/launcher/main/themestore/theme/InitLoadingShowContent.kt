/*
 * Zero-argument callback that switches the fragment's load view to its content state.
 */
package com.drarotia.launcher.main.themestore.theme

internal class InitLoadingShowContent(private val fragment: ThemeDetailFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.binding.load.showContent()
    }
}
