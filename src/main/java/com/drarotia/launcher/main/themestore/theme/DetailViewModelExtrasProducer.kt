/*
 * Supplies the CreationExtras for a view model lookup: an explicit producer first, then the lazily
 * resolved owner's default extras, then empty extras.
 */
package com.drarotia.launcher.main.themestore.theme

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DetailViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?,private val ownerDelegate: Lazy<
        ViewModelStoreOwner>):()-> CreationExtras{
    /**
     * The owner is only resolved when no explicit extras come back.
     */
    override fun invoke() = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
