/*
 * Resolves CreationExtras for a ViewModel lookup. An explicit producer wins, then the owner's
 * default extras if it provides them, otherwise CreationExtras.Empty.
 */
package com.drarotia.launcher.main.wallpaper.local

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The right side of ?: runs only when no producer is given, so only then is the lazy owner
        // resolved.
        val extrasFactory =
            extrasProducer?.invoke()
                ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        return extrasFactory ?: CreationExtras.Empty
    }
}
