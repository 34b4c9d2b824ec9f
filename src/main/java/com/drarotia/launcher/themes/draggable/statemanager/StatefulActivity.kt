/*
 * Lets a launcher activity own one StateManager, which starts in ParkingMode, and feeds it the
 * state handlers that subclasses collect.
 */
package com.drarotia.launcher.themes.draggable.statemanager

import com.drarotia.launcher.themes.draggable.BaseLauncherActivity
import com.drarotia.launcher.themes.draggable.LauncherState

abstract class StatefulActivity: BaseLauncherActivity() {

    abstract fun collectStateHandlers(list: ArrayList<StateManager.StateHandler>)

    /**
     * Created on first access, so a call to isInState also creates the manager.
     */
    val stateManager: StateManager by lazy { StateManager(LauncherState.ParkingMode, this) }

    fun isInState(state: LauncherState) = stateManager.currentState == state

}
