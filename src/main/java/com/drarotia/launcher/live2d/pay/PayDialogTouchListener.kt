/*
 * One touch listener that branches on a type code and casts its owner to match. Type 0 serves the
 * pay dialog root: a press outside the pay type container hides the multiple-pay-type group when
 * it is visible, and only that press is consumed. Type 1 marks the AI room fragment as touched and
 * lets the event pass. Type 2 passes the event to the app bar fragment's gesture detector, and its
 * longPressed flag decides whether the event is consumed. Other values go to
 * BaseDraggable.startTouch.
 */
package com.drarotia.launcher.live2d.pay

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.databinding.LayoutFragmentDialogLive2dPayBinding
import com.drarotia.launcher.main.ai.AiRoomFragment
import com.drarotia.launcher.main.home.plugins1.appbar.PluginAppBarFragment
import com.drarotia.launcher.service.floatball.lib.draggable.BaseDraggable

class PayDialogTouchListener(private val owner: Any, private val type: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (type) {
            0 -> {
                var consume = false
                val binding = owner as LayoutFragmentDialogLive2dPayBinding
                // Only ACTION_DOWN is checked, so for type 0 every move or up event returns false
                // and passes through.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val rect = Rect()
                    val vPayBg = binding.payTypeContainer
                    val vPayPanel = binding.groupMultiplePayType
                    // The global visible rect is in screen coordinates, which matches rawX and
                    // rawY rather than the view-relative x and y.
                    vPayBg.getGlobalVisibleRect(rect)
                    // A touch outside the container hides the visible pay type group
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        if (vPayPanel.visibility == View.VISIBLE) {
                            vPayPanel.gone()
                            consume = true
                        }
                    }
                }
                consume
            }
            1 -> {
                val fragment = owner as AiRoomFragment
                fragment.touched = true
                false
            }
            2 -> {
                val fragment = owner as PluginAppBarFragment
                fragment.gestureDetector.onTouchEvent(event)
                // longPressed is read after the detector has seen this event, and its value
                // becomes the consume result.
                val currentTs = fragment.longPressed
                currentTs
            }
            else -> BaseDraggable.startTouch(owner as BaseDraggable, view, event)
        }
    }
}
