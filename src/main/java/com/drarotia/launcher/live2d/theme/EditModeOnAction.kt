/*
 * Sets the fragment's edit mode flag to true whenever this callback runs.
 */
package com.drarotia.launcher.live2d.theme

internal class EditModeOnAction(private val fragment: Live2dThemeFragment) : () -> Unit {
    override fun invoke() {
        fragment.editMode = true
    }
}
