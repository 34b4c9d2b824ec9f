/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is resolved on the first
 * invoke.
 */
package com.drarotia.launcher.live2d.theme2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class Live2dTheme2StoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke() = ownerDelegate.value.viewModelStore
}
