/*
 * Handles a global-layout callback by its type code. With 0 it puts a type-0 pay touch listener on
 * the pay dialog's root view, using the binding passed as extra. Any other value removes the
 * target first-draw listener from the extra view's tree observer.
 */
package com.drarotia.launcher.live2d.pay

import android.view.View
import android.view.ViewTreeObserver
import com.drarotia.launcher.databinding.LayoutFragmentDialogLive2dPayBinding
import io.sentry.android.core.internal.util.FirstDrawDoneListener

class DialogLayoutListener(private val target: Any, private val extra: Any, private val type: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when(type) {
            0 -> {
                // These casts throw ClassCastException if target and extra do not match the type
                // code.
                val dialog = target as Live2dPayDialogFragment
                val binding = extra as LayoutFragmentDialogLive2dPayBinding
                dialog.rootView.setOnTouchListener(PayDialogTouchListener(binding, 0))
            }
            else -> (extra as View).viewTreeObserver.removeOnDrawListener(target as FirstDrawDoneListener)
        }
    }
}
