package com.drarotia.launcher.themes.draggable

/**
 * The states of the draggable launcher; StateManager starts in ParkingMode.
 */
sealed class LauncherState {
    /** Parked: the workspace is shown and a long press enters edit mode. */
    object ParkingMode : LauncherState()

    /** Driving: the workspace gives way to the drive-mode views. */
    object DrivingMode : LauncherState()

    /** Editing: items can be dragged, added and deleted. */
    object EditMode : LauncherState()
}
