/*
 * Forwards each call to the wrapped owner producer, so the owner is chosen at call time.
 */
package com.drarotia.launcher.main.themestore.theme

import androidx.lifecycle.ViewModelStoreOwner

internal class LoginViewModelStoreOwnerProducer(private val ownerProducer: (() -> ViewModelStoreOwner)) :()-> ViewModelStoreOwner{
    override fun invoke()  = ownerProducer()
}
