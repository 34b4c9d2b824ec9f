/*
 * A bottom-aligned picker sheet for plugin widgets, with the content sized to 0.75 of the
 * available width. On each ACTION_DOWN inside the scrollable area, it lets the content report
 * whether it is at its top. When the content is not at its top, the sheet stops intercepting so
 * the content can scroll. The sheet accepts types that have bit 1 set, and it registers itself as
 * the widget cell click and long-click listener.
 */
package com.drarotia.launcher.themes.draggable.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.drarotia.launcher.theme.component.center.AddPluginView
import com.drarotia.launcher.theme.themes.R
import com.drarotia.launcher.themes.draggable.widget.BaseWidgetSheet
import kotlin.jvm.JvmOverloads

class WidgetsLargeSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : BaseWidgetSheet<AddPluginView>(context, attrs, defStyle) {

    override fun onControllerInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // The flag is reset at every down event, so touches outside the scrollable view leave
            // interception on.
            setNoIntercept(false)
            if (popupContainer.isEventInside(content.getScrollableView(), ev)) {
                setNoIntercept(!content.isAtTop())
            }
        }
        return super.onControllerInterceptTouchEvent(ev)
    }

    /**
     * For example, type 3 (binary 011) is accepted, while type 4 is rejected.
     */
    override fun acceptsType(type: Int): Boolean = type and 1 != 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        setContent(findViewById(R.id.container))
        content.setWidgetCellOnClickListener(this)
        content.setWidgetCellOnLongClickListener(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutBottomAligned(content, left, top, right, bottom, translationShift) {
            translationShift = it
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureScaledWidth(content, heightMeasureSpec, widthMeasureSpec, 0.75f)
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec),
        )
    }

    companion object

}
