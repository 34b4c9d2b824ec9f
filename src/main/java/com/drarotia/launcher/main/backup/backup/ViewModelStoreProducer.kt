/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving it on the first call; each
 * call reads the store again.
 */
package com.drarotia.launcher.main.backup.backup

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
