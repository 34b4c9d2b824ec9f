/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call forces the Lazy to
 * create that owner.
 */
package com.drarotia.launcher.main.backup.restore

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
