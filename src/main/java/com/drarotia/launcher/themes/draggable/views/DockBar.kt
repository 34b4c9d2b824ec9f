/*
 * Hosts the navigation bar element and tracks launcher state. It is visible in driving and parking
 * modes and hidden in edit mode. When a theme plugin with a different id arrives, the bar element
 * is replaced, and its drive-mode button switches between parking and driving. For animated
 * changes, animateToState adds a slide-in or slide-out to the caller's AnimatorSet. setState
 * applies the same visibility at once. Both refresh the driver icon.
 */
package com.drarotia.launcher.themes.draggable.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sf.base.Theme
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.theme.component.widget.bar.NavigationBar02Element
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.LauncherState
import com.drarotia.launcher.themes.draggable.StatefulVisibility
import com.drarotia.launcher.themes.draggable.statemanager.StateManager

class DockBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    StateManager.StateHandler, StatefulVisibility {
    var themePlugin: Theme.UserThemePlugin? = null
    var barElement: NavigationBar02Element? = null

    val launcher: DraggableLauncher = DraggableLauncher.from(context)

    fun addBarElement(newPlugin: Theme.UserThemePlugin?) {
        // The bar is rebuilt only when the id changes; null against a plugin counts as a change,
        // two nulls do not.
        if (themePlugin?.id != newPlugin?.id) {
            themePlugin = newPlugin
            val element = NavigationBar02Element(context)
            element.setThemePlugin(newPlugin)
            // From parking this goes to driving; any other current state, edit mode included, goes
            // to parking.
            val checkDriveModelClickListener: () -> Unit = {
                val newState =
                    if (launcher.stateManager.currentState == LauncherState.ParkingMode) LauncherState.DrivingMode else LauncherState.ParkingMode
                launcher.stateManager.gotoState(newState, true)
            }
            element.checkDriveModel(checkDriveModelClickListener)
            // The old element is removed before the new one is added, so the dock holds one bar
            // element at a time.
            barElement?.let { removeView(it) }
            barElement = element
            // -1 for both sizes is MATCH_PARENT, so the element fills the dock.
            addView(element, ConstraintLayout.LayoutParams(-1, -1))
        }
    }

    override fun animateToState(
        fromState: LauncherState,
        toState: LauncherState,
        builder: AnimatorSet
    ) {
        val showDock = toState == LauncherState.DrivingMode || toState == LauncherState.ParkingMode
        if (showDock) {
            // Starting one full height below its place, the dock slides back to translationY 0
            // when the caller runs the set.
            if (fromState == LauncherState.EditMode) {
                // 从编辑模式切换的， 需要显示动画
                translationY = this.height.toFloat()
                this.show()

                builder.play(ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f))
            } else {
                this.show()
            }
        } else if (toState == LauncherState.EditMode) {

            // Slides the dock down by its own height; the set is run by the caller, not here.
            builder.play(ObjectAnimator.ofFloat(this, TRANSLATION_Y, this.height.toFloat()))

            val view = this
            // The listener is on the whole set, so the dock is hidden and its offset reset only
            // after every animation in the set finishes.
            builder.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Android also calls this after a cancel, so a cancelled set still hides the dock
                // and resets its offset.
                override fun onAnimationEnd(animation: Animator) {
                    view.hide()
                    view.translationY = 0f
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // Runs for every target state, so the driver icon matches even when visibility is
        // unchanged.
        barElement?.updateIvDriverImage(toState == LauncherState.DrivingMode)
    }

    override fun setState(state: LauncherState) {
        val showDock = state == LauncherState.DrivingMode || state == LauncherState.ParkingMode
        if (showDock) {
            this.show()
        } else if (state == LauncherState.EditMode) {
            this.hide()
        }
        barElement?.updateIvDriverImage(state == LauncherState.DrivingMode)
    }
}
