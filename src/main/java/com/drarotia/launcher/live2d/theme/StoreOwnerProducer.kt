/*
 * Casts the producer's result to a ViewModelStoreOwner on each call; null or other types throw.
 */
package com.drarotia.launcher.live2d.theme

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
