/*
 * A bottom-aligned picker sheet that shows an app list and an app-widget list, with the content
 * sized to 0.75 of the available width. On each ACTION_DOWN inside either list, the sheet stops
 * intercepting the gesture unless that list is scrolled to the top. This lets the list scroll
 * itself before the sheet can be dragged. The sheet accepts types that have bit 4 set, and it
 * registers itself as the click and long-click listener for both kinds of cell.
 */
package com.drarotia.launcher.themes.draggable.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.drarotia.launcher.theme.component.center.AddAppWidgetView
import com.drarotia.launcher.theme.themes.R
import com.drarotia.launcher.themes.draggable.widget.BaseWidgetSheet
import kotlin.jvm.JvmOverloads

class AppWidgetsLargeSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : BaseWidgetSheet<AddAppWidgetView>(context, attrs, defStyle) {

    override fun onControllerInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The no-intercept flag is decided once per gesture, at the down event. It is reset to
        // false first, so touches outside both lists always allow interception.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            setNoIntercept(false)

            if (popupContainer.isEventInside(content.scrollableView1, ev)) {
                val isAtTop = kotlin.run {
                    val adapter = content.appItemAdapter
                    // An empty adapter counts as being at the top. A null adapter gives null == 0,
                    // which is false, so the list's scroll position decides instead.
                    if (adapter?.itemCount == 0) return@run true
                    return@run AddAppWidgetView.isListAtTop(content.scrollableView1)
                }
                setNoIntercept(!isAtTop)
            }

            if (popupContainer.isEventInside(content.scrollableView2, ev)) {
                val isAtTop = kotlin.run {
                    val adapter = content.appWidgetItemAdapter
                    if (adapter?.itemCount == 0) return@run true
                    return@run AddAppWidgetView.isListAtTop(content.scrollableView2)
                }
                setNoIntercept(!isAtTop)
            }
        }
        return super.onControllerInterceptTouchEvent(ev)
    }

    /**
     * For example, type 5 (binary 101) is accepted because 5 and 4 = 4, while type 3 is rejected.
     */
    override fun acceptsType(type: Int): Boolean = type and 4 != 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        setContent(findViewById(R.id.container))
        content.setAppWidgetCellOnClickListener(this)
        content.setAppWidgetCellOnLongClickListener(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutBottomAligned(content, left, top, right, bottom, translationShift) {
            translationShift = it
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The content is measured against the full height with 0.75 of the width. The sheet itself
        // takes the full size of both specs.
        measureScaledWidth(content, heightMeasureSpec, widthMeasureSpec, 0.75f)
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec),
        )
    }

    companion object

}
