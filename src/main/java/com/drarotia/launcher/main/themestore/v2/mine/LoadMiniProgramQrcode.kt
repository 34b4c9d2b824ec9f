/*
 * Coroutine block that loads the mini-program QR code from LoginViewModel into the fragment's QR
 * image view, passing 12 through to load.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.main.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadMiniProgramQrcode(private val fragment: TabMineFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(fragment) {
        fragment.binding.apply {
            ivMiniProgramQrcode.load(LoginViewModel.getMiniWallpaperWxaQrcode(), 12)
        }
        // Makes the with-expression yield Unit, matching the declared return type.
        Unit
    }
}
