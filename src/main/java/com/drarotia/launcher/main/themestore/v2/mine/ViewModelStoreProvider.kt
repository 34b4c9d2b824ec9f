/*
 * Returns the ViewModelStore of the owner held in the Lazy, resolving that owner on first use.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
