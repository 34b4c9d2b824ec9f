/*
 * A frame holding one image view that fills it and is tinted with SF_Color02. While the view is
 * attached to a window, themeObserver is registered on the volume service's target from
 * SystemService. It is removed on detach, so the observer is held only between those two calls.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.live2d.theme.widget.ObserverDispatcher
import com.drarotia.launcher.service.system.SystemService

class VoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        const val initialState = 0
    }

    private val themeObserver = ObserverDispatcher(this, 8)

    val imageView = AppCompatImageView(context).apply {
        setImageTint(R.color.SF_Color02)
    }

    init {
        // Passing -1 for both sizes means MATCH_PARENT, so the image covers the whole frame.
        addView(imageView, LayoutParams(-1, -1))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This registration is paired with the removal in onDetachedFromWindow; repeated attach
        // and detach cycles add and remove the same observer.
        SystemService.getInstance().volumeService.target.observeForever(themeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.getInstance().volumeService.target.removeObserver(themeObserver)
    }

}
