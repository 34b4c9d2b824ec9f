/*
 * Supplies creation extras for a view model lookup from the first source that has them: the
 * caller's producer, then the owner's defaults, then an empty set.
 */
package com.drarotia.launcher.live2d.theme

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null result from the producer falls through to the owner rather than ending the
        // search.
        this.extrasProducer?.let { value ->
            value.invoke()?.let { creationExtras ->
                return creationExtras
            }
        }
        this.ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.let { hasFactory ->
                return hasFactory.defaultViewModelCreationExtras
            }
        }
        return CreationExtras.Empty
    }
}
