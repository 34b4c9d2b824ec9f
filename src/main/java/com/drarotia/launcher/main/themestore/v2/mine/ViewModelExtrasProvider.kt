/*
 * Supplies CreationExtras for a view model request. Extras from the optional producer are used
 * when it exists and returns non-null. Otherwise it resolves the lazy owner and returns that
 * owner's default extras, or CreationExtras.Empty if the owner is not a
 * HasDefaultViewModelProviderFactory.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val externalExtras = extrasProducer?.invoke()
        if (externalExtras != null) {
            return externalExtras
        }

        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
