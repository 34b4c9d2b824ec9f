/*
 * Shows or hides the status bar as the launcher changes state: visible in DrivingMode and
 * ParkingMode, hidden in EditMode, and left unchanged in any other state. setState applies this at
 * once. animateToState adds a translation-Y transition to the shared builder only when entering or
 * leaving EditMode.
 */
package com.drarotia.launcher.themes.draggable.views

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.sf.base.Theme
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.themes.draggable.LauncherState
import com.drarotia.launcher.themes.draggable.StatefulVisibility
import com.drarotia.launcher.themes.draggable.statemanager.StateManager

class StatusBar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), StateManager.StateHandler, StatefulVisibility {
    lateinit var themePlugin: Theme.UserThemePlugin

    override fun animateToState(
        fromState: LauncherState,
        toState: LauncherState,
        builder: AnimatorSet
    ) {
        if (toState == LauncherState.DrivingMode || toState == LauncherState.ParkingMode) {

            // Entering driving or parking mode from any state other than EditMode shows the bar at
            // once, with no animation.
            if (fromState != LauncherState.EditMode) {
                show()
                return
            }

            // When leaving EditMode, the bar is shown as the transition starts so it is visible
            // while it moves. When entering EditMode, it is hidden only once the transition ends.
            playTranslationYTransition(
                true,
                true,
                builder,
                onStart = {
                    show()
                })

        } else if (toState == LauncherState.EditMode) {
            playTranslationYTransition(false, true, builder, onEnd = {
                hide()
            })
        }
    }

    override fun setState(state: LauncherState) {
        if (state == LauncherState.DrivingMode || state == LauncherState.ParkingMode) {
            show()
        } else if (state == LauncherState.EditMode) {
            hide()
        }
    }
}
