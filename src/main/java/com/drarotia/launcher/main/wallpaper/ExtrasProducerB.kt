/*
 * Function object that supplies CreationExtras for ViewModel creation, using a fixed chain of
 * fallbacks.
 */
package com.drarotia.launcher.main.wallpaper

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ExtrasProducerB(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null extrasProducer always decides; otherwise the owner's default extras are used,
        // and an owner without a default factory yields CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
