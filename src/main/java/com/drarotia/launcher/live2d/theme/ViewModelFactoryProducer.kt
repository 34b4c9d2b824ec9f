/*
 * Picks the factory for creating view models: the owner's default factory when the owner offers
 * one, else the fragment's own default.
 */
package com.drarotia.launcher.live2d.theme

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // An owner that is not a HasDefaultViewModelProviderFactory, such as a plain store owner,
        // falls back to the fragment.
        this.ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.let { hasFactory ->

                hasFactory.defaultViewModelProviderFactory?.let {
                    return it
                }
            }
            return this.fragment.defaultViewModelProviderFactory
        }
    }
}
