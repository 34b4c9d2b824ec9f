/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner; a value of another type throws
 * ClassCastException on invoke.
 */
package com.drarotia.launcher.live2d.theme2

import androidx.lifecycle.ViewModelStoreOwner

class Live2dTheme2OwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {

    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
