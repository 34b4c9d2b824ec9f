/*
 * Base frame layout for widget elements that acts as its own LifecycleOwner and drives that
 * lifecycle from window callbacks. Attaching sets CREATED, window visibility steps through
 * START/RESUME or PAUSE/STOP, and detaching sets DESTROYED. Elements whose isMusicElement is true
 * are also registered on BusUtils while attached.
 */
package com.drarotia.launcher.u_tab_pro.component

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.u_tab_pro.widget.music.Music3x4x01Element

/**
 * 组件生命周期对齐视图
 */
@Suppress("unused")
abstract class AbsBaseWidgetElement(context: Context) : FrameLayout(context), LifecycleOwner {

    private val registry by lazy { LifecycleRegistry(this) }

    override fun getLifecycle(): Lifecycle = registry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registry.currentState = Lifecycle.State.CREATED
        if (isMusicElement) BusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        registry.currentState = Lifecycle.State.DESTROYED
        // The same check as at attach keeps bus registration and removal paired.
        if (isMusicElement) BusUtils.unregister(this)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            VISIBLE -> {
                // Showing the window walks the state from CREATED through STARTED to RESUMED, and
                // INVISIBLE or GONE steps back to CREATED.
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            INVISIBLE, GONE -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    /** Whether this element registers itself on the bus while attached. */
    open val isMusicElement: Boolean get() = this is Music3x4x01Element

}
