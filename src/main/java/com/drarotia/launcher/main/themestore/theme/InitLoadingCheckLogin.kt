/*
 * Zero-argument callback that asks the fragment to run checkLogin.
 */
package com.drarotia.launcher.main.themestore.theme

internal class InitLoadingCheckLogin(private val fragment: ThemeDetailFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.checkLogin()
    }
}
