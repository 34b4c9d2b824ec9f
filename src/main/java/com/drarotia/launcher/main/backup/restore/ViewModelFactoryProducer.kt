/*
 * Chooses the ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * the owner offers one, and otherwise the fragment's own default factory.
 */
package com.drarotia.launcher.main.backup.restore

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            // Declared nullable so that a null from the owner falls through to the fragment's
            // factory instead of being returned.
            val defaultFactory: ViewModelProvider.Factory? =
                owner.defaultViewModelProviderFactory
            if (defaultFactory != null) return defaultFactory
        }
        val defaultViewModelProviderFactory: ViewModelProvider.Factory =
            fragment.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
