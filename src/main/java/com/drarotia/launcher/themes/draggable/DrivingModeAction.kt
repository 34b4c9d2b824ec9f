/*
 * An invokable action that switches the launcher into the driving-mode state.
 */
package com.drarotia.launcher.themes.draggable

private class DrivingModeAction(private val launcher: DraggableLauncher?) : () -> Unit {

    override fun invoke()  {
        launcher?.stateManager?.gotoState(LauncherState.DrivingMode)
    }

}
