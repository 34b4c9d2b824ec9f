/*
 * Base constraint layout that serves as its own LifecycleOwner. Attaching sets CREATED and then
 * calls the subclass init(), window visibility steps through START/RESUME or PAUSE/STOP, and
 * detaching sets DESTROYED. The visibility handler is final, so subclasses cannot change this
 * mapping.
 */
package com.drarotia.launcher.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BaseLifecycleView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
) : ConstraintLayout(context, attr), LifecycleOwner {

    private val registry by lazy { LifecycleRegistry(this) }

    override fun getLifecycle(): Lifecycle = registry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registry.currentState = Lifecycle.State.CREATED
        // init() runs after the state is CREATED, so subclasses can attach lifecycle observers
        // there. It runs again on every reattach.
        init()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        registry.currentState = Lifecycle.State.DESTROYED
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            VISIBLE -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            INVISIBLE, GONE -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    abstract fun init()

}
