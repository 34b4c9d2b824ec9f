/*
 * Dialog cancel handler: invoking it only calls hide on the bound item's delete view, leaving the
 * wallpaper untouched.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.databinding.LayoutFragmentMineLocalItemBinding

internal class DeleteCancelCallback(
    private val binding: LayoutFragmentMineLocalItemBinding
) : Function0<Unit> {
    override fun invoke() {
        binding.delete.hide()
    }
}
