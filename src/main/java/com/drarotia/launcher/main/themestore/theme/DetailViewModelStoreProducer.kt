/*
 * Yields the view model store of the lazily resolved owner, resolving that owner on the first
 * call.
 */
package com.drarotia.launcher.main.themestore.theme

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class DetailViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>):()-> ViewModelStore{
    override fun invoke() =  ownerDelegate.value.viewModelStore
}
