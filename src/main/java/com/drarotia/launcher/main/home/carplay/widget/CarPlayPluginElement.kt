package com.drarotia.launcher.main.home.carplay.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.unregisterIfPresent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the elements a [CarPlayComponent] hosts (map, music, weather, news, ...). Each element
 * inflates its own layout into itself. It is the lifecycle owner its elements observe with and
 * launch in: resumed while attached to a window, destroyed when detached (a new lifecycle starts
 * on the next attach). Elements with @Subscribe methods are on the EventBus while attached.
 */
open class CarPlayPluginElement @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : FrameLayout(context!!, attrs), LifecycleOwner {

    private var registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = registry

    /**
     * Music elements answer true.
     */
    open fun isMusicPlugin(): Boolean = false

    override fun onAttachedToWindow() {
        if (registry.currentState == Lifecycle.State.DESTROYED) {
            registry = LifecycleRegistry(this)
        }
        super.onAttachedToWindow()
        registry.currentState = Lifecycle.State.RESUMED
        if (hasSubscribers()) EventBus.getDefault().registerIfAbsent(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        registry.currentState = Lifecycle.State.DESTROYED
        EventBus.getDefault().unregisterIfPresent(this)
    }

    private fun hasSubscribers() = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }
}
