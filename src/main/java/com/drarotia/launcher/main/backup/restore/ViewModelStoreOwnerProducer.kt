/*
 * Calls the given producer and casts its result to ViewModelStoreOwner, so a null or non-owner
 * result makes the cast throw.
 */
package com.drarotia.launcher.main.backup.restore

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: Function0<Any?>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
