/*
 * Picks the ViewModelProvider.Factory: the lazily resolved owner's default factory when the owner
 * has one, otherwise the fragment's own default factory. Reading ownerDelegate.value resolves the
 * owner on first call.
 */
package com.drarotia.launcher.live2d.theme2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class Live2dTheme2FactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
