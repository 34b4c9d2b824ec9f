/*
 * Wraps an owner-producing function, so each invoke calls it again and returns its result.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
