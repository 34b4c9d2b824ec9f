/*
 * Cancel action for a dialog; its only effect is returning the fragment to apply mode.
 */
package com.drarotia.launcher.main.themestore.theme

internal class ThemeDetailCancelCallback(private val fragment: ThemeDetailFragment) :()->Unit{
    override fun invoke() = fragment.showApplyMode()
}
