/*
 * Each call delegates to the wrapped producer, so nothing is cached and every invocation may
 * return a different owner.
 */
package com.drarotia.launcher.main.wallpaper

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducerB(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
