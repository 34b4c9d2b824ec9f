/*
 * Shows a full-width, undimmed dialog whose message bubble and arrow sit just below a given anchor
 * view. showNotificationDialog builds the fragment, sets its anchor, theme and listener, then
 * shows it. onViewCreated reads the anchor's screen position and moves the container and arrow,
 * either at once when the root is already laid out or after its next layout pass. Tapping the root
 * dismisses the dialog, and the listener hears onShown once the view is set up.
 */
package com.drarotia.launcher.notification

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.SimpleDialogFragment
import com.drarotia.plugin_support.R

/**
 * Its anchor and theme are set only by showNotificationDialog, so a copy the system re-creates has
 * no anchor and dismisses itself.
 */
class PopupMessageDialog : SimpleDialogFragment() {

    /**
     * The bubble is centered horizontally on this view and placed just under it.
     */
    private var anchor: View? = null
    private var isDarkTheme: Boolean = false

    interface ViewListener {
        fun onShown()
    }

    var listener: ViewListener? = null

    override fun getLayoutId(): Int {
        // isDarkTheme has to be set before this is read, which showNotificationDialog does before
        // calling show.
        return if (this.isDarkTheme) R.layout.popup_window_message_dark else R.layout.popup_window_message_light
    }

    override fun getWindowWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount() = 0f

    @Suppress("UseKtx")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here also skips the click listener and onShown, so a dialog without an anchor
        // never reports being shown.
        val anchor = anchor ?: return dismiss()
        // Measured sizes are only valid after layout, so positioning either runs now or waits for
        // the first layout change.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)

            val container = view.findViewById<View>(R.id.container)
            val contentLayout = view.findViewById<View>(R.id.contentLayout)
            val arrow = view.findViewById<View>(R.id.arrow)

            // This centers the arrow inside contentLayout; for example, a 200px content with a
            // 20px arrow gives 90.
            val arrowOffset = contentLayout.measuredWidth / 2 - arrow.measuredWidth / 2

            // This centers the container on the anchor's middle; an anchor at x=100 and 40 wide
            // with a 300 wide container gives 100+20-150 = -30.
            val containerX = location[0] + anchor.width / 2 - container.measuredWidth / 2
            // Four dp below the anchor's bottom edge, in screen pixels.
            val containerY = location[1] + anchor.measuredHeight + ConvertUtils.dp2px(4f)

            val arrowDefaultMargin = ConvertUtils.dp2px(19f).toFloat()
            val screenEdgeMargin = ConvertUtils.dp2px(12f).toFloat()

            when {
                // When the centered bubble would run off the left edge, it is pinned at
                // arrowDefaultMargin and the arrow moves left by the overflow. With containerX
                // -30, arrowOffset 90 and a margin of 19px, the arrow's translationX is 90-30-19 =
                // 41.
                containerX < 0 -> {
                    container.x = arrowDefaultMargin
                    arrow.translationX = arrowOffset + containerX - arrowDefaultMargin
                }

                (containerX + container.measuredWidth) > view.measuredWidth -> {
                    // When it would run off the right edge, it is pinned screenEdgeMargin from the
                    // right. The arrow moves right by the overflow plus that margin.
                    container.x = view.measuredWidth - container.measuredWidth - screenEdgeMargin
                    arrow.translationX =
                        containerX + container.measuredWidth - view.measuredWidth + arrowOffset + screenEdgeMargin
                }

                else -> {
                    container.x = containerX.toFloat()
                    arrow.translationX = arrowOffset.toFloat()
                }
            }
            // A screen taller than the root view puts the bubble at the top of the root. Otherwise
            // it sits at containerY, clamped to at least 0.
            container.y = if (ScreenUtils.getScreenHeight() - view.measuredHeight > 0) {
                0f
            } else {
                (containerY).coerceAtLeast(0).toFloat()
            }
        } else {
            // This repeats the placement above once the root has been laid out and its sizes are
            // known.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first means later layouts, such as text changes, do
                    // not move the bubble again.
                    v.removeOnLayoutChangeListener(this)

                    val location = IntArray(2)
                    anchor.getLocationOnScreen(location)

                    val container = view.findViewById<View>(R.id.container)
                    val contentLayout = view.findViewById<View>(R.id.contentLayout)
                    val arrow = view.findViewById<View>(R.id.arrow)

                    val arrowOffset = contentLayout.measuredWidth / 2 - arrow.measuredWidth / 2

                    val containerX = location[0] + anchor.width / 2 - container.measuredWidth / 2
                    val containerY = location[1] + anchor.measuredHeight + ConvertUtils.dp2px(4f)

                    val arrowDefaultMargin = ConvertUtils.dp2px(19f).toFloat()
                    val screenEdgeMargin = ConvertUtils.dp2px(12f).toFloat()

                    when {
                        containerX < 0 -> {
                            container.x = arrowDefaultMargin
                            arrow.translationX = arrowOffset + containerX - arrowDefaultMargin
                        }

                        (containerX + container.measuredWidth) > view.measuredWidth -> {
                            container.x = view.measuredWidth - container.measuredWidth - screenEdgeMargin
                            arrow.translationX =
                                containerX + container.measuredWidth - view.measuredWidth + arrowOffset + screenEdgeMargin
                        }

                        else -> {
                            container.x = containerX.toFloat()
                            arrow.translationX = arrowOffset.toFloat()
                        }
                    }
                    container.y = if (ScreenUtils.getScreenHeight() - view.measuredHeight > 0) {
                        0f
                    } else {
                        (containerY).coerceAtLeast(0).toFloat()
                    }
                }
            })
        }

        view.setOnClickListener {
            dismiss()
        }

        // When layout is pending, this fires before the bubble has been placed.
        listener?.onShown()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Only a FragmentActivity context can host the fragment; with any other context nothing is
         * shown and the listener is never called.
         */
        fun showNotificationDialog(view: View, isDarkTheme: Boolean = false, listener: ViewListener) {
            val activity = view.context as? FragmentActivity
            activity?.let {
                val dialog = PopupMessageDialog().apply {
                    this.anchor = view
                    this.isDarkTheme = isDarkTheme
                    this.listener = listener
                }
                dialog.show(activity.supportFragmentManager, null)
            }
        }
    }

}
