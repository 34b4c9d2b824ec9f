/*
 * Returns the ViewModelStore of the owner, which is resolved lazily on first invoke.
 */
package com.drarotia.launcher.main.wallpaper.local

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
