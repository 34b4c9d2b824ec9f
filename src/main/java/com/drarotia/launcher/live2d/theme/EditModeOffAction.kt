/*
 * Sets the fragment's edit mode flag to false whenever this callback runs.
 */
package com.drarotia.launcher.live2d.theme

internal class EditModeOffAction(private val fragment: Live2dThemeFragment) : () -> Unit {
    override fun invoke() {
        fragment.editMode = false
    }
}
