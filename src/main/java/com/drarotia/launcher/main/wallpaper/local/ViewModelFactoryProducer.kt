/*
 * Picks the ViewModel factory from the lazily resolved owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory. Otherwise it uses the given fragment's default
 * factory.
 */
package com.drarotia.launcher.main.wallpaper.local

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner without that interface falls through to the fragment's factory.
        return owner.takeIf { it is HasDefaultViewModelProviderFactory }
            ?.let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
