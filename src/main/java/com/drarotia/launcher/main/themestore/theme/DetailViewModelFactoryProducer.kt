/*
 * Picks the view model factory: the lazily resolved owner's default factory if it offers one,
 * otherwise the fragment's own default factory.
 */
package com.drarotia.launcher.main.themestore.theme

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DetailViewModelFactoryProducer(private val fragment: Fragment,private val ownerDelegate: Lazy<
        ViewModelStoreOwner>):()-> ViewModelProvider.Factory{
    /**
     * Reading ownerDelegate.value here resolves the lazy owner on first use.
     */
    override fun invoke() = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
