/*
 * Returns a ViewModel factory for a lazily resolved owner and can be passed wherever a function
 * producing a factory is expected.
 */
package com.drarotia.launcher.main.wallpaper

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class DefaultFactoryProducerB(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner's default factory is preferred; when the owner does not implement
        // HasDefaultViewModelProviderFactory, the fragment's default factory is returned instead,
        // so the result is never null.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
