/*
 * Shows the drive-mode music view only while the launcher is in DrivingMode, following the state
 * manager through both animated fades and instant switches.
 */
package com.drarotia.launcher.themes.draggable.music

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.theme.component.drive.DriveModeMusicView
import com.drarotia.launcher.themes.draggable.Interpolators
import com.drarotia.launcher.themes.draggable.LauncherState
import com.drarotia.launcher.themes.draggable.StatefulVisibility
import com.drarotia.launcher.themes.draggable.statemanager.StateManager
import com.drarotia.launcher.themes.draggable.views.playAlphaTransition

class MusicPlayerView(context: Context, attrs: AttributeSet?): DriveModeMusicView(context, attrs), StateManager.StateHandler, StatefulVisibility {

    override fun animateToState(
        fromState: LauncherState,
        toState: LauncherState,
        builder: AnimatorSet
    ) {
        // Fades in when the target state is DrivingMode and fades out for every other target, with
        // visible and gone passed as the show and hide callbacks.
        playAlphaTransition(toState == LauncherState.DrivingMode, builder, Interpolators.FADE, { visible() }, { gone() })
    }

    override fun setState(state: LauncherState) {
        // Without animation, DrivingMode shows the view, EditMode and ParkingMode hide it, and any
        // other state leaves its visibility untouched.
        when (state) {
            LauncherState.DrivingMode -> {
                visible()
            }

            LauncherState.EditMode,
            LauncherState.ParkingMode -> {
                gone()
            }

            else -> {}
        }
    }
}
