/*
 * A FrameLayout base for launcher widgets that is its own LifecycleOwner, driving a
 * LifecycleRegistry from window events. Attaching sets CREATED, the window turning VISIBLE sends
 * ON_START then ON_RESUME, turning GONE or INVISIBLE sends ON_PAUSE then ON_STOP, and detaching
 * sets DESTROYED. Music widgets are also put on the default EventBus through registerIfAbsent on
 * attach and taken off through unregisterIfPresent on detach. Overrides of the three window hooks
 * must call super, or the registry stops tracking the view.
 */
package com.drarotia.launcher.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.theme.component.widget.music.Music4x2x02Element
import org.greenrobot.eventbus.EventBus

abstract class AbsBaseWidgetElement constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LifecycleOwner {

    private val registry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    override val lifecycle: Lifecycle get() = registry

    open fun isMusicWidget(): Boolean {
        // The default check goes by concrete type, so only Music4x2x02Element instances answer
        // true unless a subclass overrides this.
        return this is Music4x2x02Element
    }

    @JvmField
    var requestDisallowIntercept: Boolean = false

    var widgetDragging: Boolean = false

    @CallSuper
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registry.currentState = Lifecycle.State.CREATED
        if (isMusicWidget()) {
            EventBus.getDefault().registerIfAbsent(this)
        }
    }

    @CallSuper
    override fun onDetachedFromWindow() {
        // Cleared before detaching so a widget that is attached again later does not start out
        // marked as dragging.
        widgetDragging = false
        super.onDetachedFromWindow()
        registry.currentState = Lifecycle.State.DESTROYED
        if (isMusicWidget()) {
            EventBus.getDefault().unregisterIfPresent(this)
        }
    }

    /**
     * ON_PAUSE & ON_STOP: View.GONE || View.INVISIBLE
     * ON_START & ON_RESUME: View.VISIBLE
     */
    @CallSuper
    override fun onWindowVisibilityChanged(visibility: Int) {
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

    open fun setRequestDisallowInterceptTouchEvent(value: Boolean) {
        requestDisallowIntercept = value
    }

}
