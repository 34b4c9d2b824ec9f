/*
 * Moves the launcher between states and tells every collected handler and listener about each
 * change. A call to gotoState either applies the new state at once, through each handler's
 * setState, or builds one 300 ms AnimatorSet that all handlers add to through animateToState.
 * Handlers are gathered once from the owning activity and then cached. Listeners are told after
 * the state is stored, which is at the end of the animation on the animated path. Going into
 * EditMode first needs a logged-in account, and otherwise opens the login route.
 */
package com.drarotia.launcher.themes.draggable.statemanager

import android.animation.Animator
import android.animation.AnimatorSet
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.theme.themes.R
import com.drarotia.launcher.themes.draggable.LauncherState

class StateManager(baseState: LauncherState,
                   private val activity: StatefulActivity) {

    fun interface StateListener {
        fun onStateChanged(newState: LauncherState)
    }

    interface StateHandler {
        /**
         * the state of the view tree change
         * @param fromState state before change
         * @param toState state to change to
         * @param builder use this to create animation
         */
        fun animateToState(
            fromState: LauncherState,
            toState: LauncherState,
            builder: AnimatorSet
        )

        /**
         * state changed without animation
         * @param state the new state
         */
        fun setState(state: LauncherState)
    }

    /**
     * Called in insertion order after each completed change, on both the animated and the instant
     * path.
     */
    val stateListeners = ArrayList<StateListener>()
    var currentState: LauncherState = baseState
        private set


    /**
     * Filled on the first getHandlers call, so handlers that the activity would report later are
     * not picked up.
     */
    private var handlers: Array<StateHandler>? = null

    private var runningAnimation: AnimatorSet? = null

    private fun getHandlers(): Array<StateHandler> {
        if (handlers == null) {
            val items = ArrayList<StateHandler>()
            activity.collectStateHandlers(items)
            handlers = items.toTypedArray()
        }
        return handlers!!
    }

    /**
     * Does nothing when newState equals currentState, measured after any running animation has
     * been ended.
     */
    fun gotoState(newState: LauncherState, animate: Boolean = false) {
        // Ending the previous animation fires its onAnimationEnd, which commits that animation's
        // target state. For example, a move from ParkingMode toward DrivingMode that is cut short
        // by a call for ParkingMode first becomes DrivingMode, so the new call is no longer
        // treated as a duplicate.
        runningAnimation?.end()
        if (currentState != newState) {
            if (newState == LauncherState.EditMode) {
                // Without a login, the state stays as it is and the login screen opens with a fade
                // transition.
                if (!ServiceShortcuts.isLoggedIn(AccountService)) {
                    ToastUtils.showLong(AppLocaleManager.getTopContext().getString(R.string.long_press_to_edit_login))
                    navigationV2(activity, "drarotia://launcher/login")
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

                    return
                }
            }
            if (animate) {
                val builder = AnimatorSet()
                builder.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) {
                        // Clears the reference only if no newer animation has replaced it.
                        if (runningAnimation === animation) {
                            runningAnimation = null
                        }
                        // On this path the state and the listeners change only when the animation
                        // ends, so during the 300 ms currentState still reports the old state.
                        currentState = newState
                        stateListeners.forEach {
                            it.onStateChanged(newState)
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
                getHandlers().forEach {
                    // Handlers get the still-current state as fromState, because currentState is
                    // updated only in the end callback.
                    it.animateToState(currentState, newState, builder)
                }

                // Set after the handlers have added their animators, so it applies to every child
                // of the set.
                builder.duration = 300L
                runningAnimation = builder
                builder.start()
            } else {
                // Stored before the handlers run, so a handler that calls isInState already sees
                // the new state.
                currentState = newState
                getHandlers().forEach {
                    it.setState(newState)
                }
                stateListeners.forEach {
                    it.onStateChanged(newState)
                }
            }
        }
    }
}
