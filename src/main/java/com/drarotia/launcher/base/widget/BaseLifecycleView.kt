/*
 * A ConstraintLayout base for page views that is its own LifecycleOwner, with the same
 * window-driven lifecycle as the widget base: CREATED on attach, ON_START and ON_RESUME when the
 * window becomes VISIBLE, ON_PAUSE and ON_STOP when it becomes GONE or INVISIBLE, and DESTROYED on
 * detach. EventBus registration is opt-in through isBusRegister, and the subclass's init runs at
 * the end of each attach.
 */
package com.drarotia.launcher.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.unregisterIfPresent
import org.greenrobot.eventbus.EventBus

abstract class BaseLifecycleView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LifecycleOwner {

    private val registry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    override val lifecycle: Lifecycle get() = registry

    /** The hosting page's resume hook; the page calls it from its onResume. */
    open fun onPageResume() {}

    /** Views with @Subscribe methods return true to be on the EventBus while attached. */
    open fun isBusRegister(): Boolean = false

    @CallSuper
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registry.currentState = Lifecycle.State.CREATED
        if (isBusRegister()) {
            EventBus.getDefault().registerIfAbsent(this)
        }
        // Runs after the registry reaches CREATED and after bus registration, and again on every
        // re-attach, so init must tolerate repeated calls.
        init()
    }

    @CallSuper
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        registry.currentState = Lifecycle.State.DESTROYED
        if (isBusRegister()) {
            EventBus.getDefault().unregisterIfPresent(this)
        }
    }

    /**
     * Final so subclasses cannot change how visibility maps to lifecycle events.
     */
    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            View.GONE,
            View.INVISIBLE -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }

            View.VISIBLE -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
        }
    }

    abstract fun init()

}
