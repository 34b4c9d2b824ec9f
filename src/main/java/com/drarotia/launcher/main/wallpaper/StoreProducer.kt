/*
 * Returns the ViewModelStore of the owner held in a Lazy; reading value resolves that owner on
 * first use if it is not yet resolved.
 */
package com.drarotia.launcher.main.wallpaper

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class StoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
