/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner; a non-owner result throws
 * ClassCastException.
 */
package com.drarotia.launcher.main.backup.backup

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner =
        ownerProducer.invoke() as ViewModelStoreOwner
}
