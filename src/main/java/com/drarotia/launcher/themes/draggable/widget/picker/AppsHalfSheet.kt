/*
 * A bottom-aligned picker sheet for a single app list, with the content sized to half the
 * available width. On each ACTION_DOWN inside the list, it works out whether the list is at its
 * top. If it is not, the sheet turns off its own interception so the list can scroll first. The
 * sheet accepts types that have bit 2 set, and it registers itself as the cell click and
 * long-click listener.
 */
package com.drarotia.launcher.themes.draggable.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarotia.launcher.theme.component.center.AddAppView
import com.drarotia.launcher.theme.themes.R
import com.drarotia.launcher.themes.draggable.widget.BaseWidgetSheet
import kotlin.jvm.JvmOverloads

class AppsHalfSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : BaseWidgetSheet<AddAppView>(context, attrs, defStyle) {

    override fun onControllerInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            setNoIntercept(false)
            if (popupContainer.isEventInside(content.scrollableView, ev)) {
                val isAtTop = kotlin.run {
                    val adapter = content.adapter
                    // An empty adapter counts as being at the top. A null adapter skips this check
                    // and moves on to the layout manager.
                    if (adapter?.itemCount == 0) return@run true

                    val recyclerView = content.scrollableView
                    // A layout manager that is not a LinearLayoutManager yields "not at top", so
                    // the sheet leaves the gesture to the list.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        ?: return@run false
                    // With no laid-out children there is nothing to scroll, so the list counts as
                    // being at the top.
                    if (layoutManager.childCount == 0) return@run true

                    // 检查第一个可见项的位置
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition != 0) return@run false

                    // 检查第一个可见项的顶部是否与 RecyclerView 的顶部对齐
                    val firstVisibleView = layoutManager.findViewByPosition(
                        firstVisibleItemPosition
                    )
                    // The list is at the top only when item 0's top sits exactly on the top
                    // padding. A partly scrolled item 0, for example with top = padding - 5,
                    // yields false. If the view is missing, null is not equal to the padding, so
                    // this also yields false.
                    return@run firstVisibleView?.top == recyclerView.paddingTop
                }
                setNoIntercept(!isAtTop)
            }
        }
        return super.onControllerInterceptTouchEvent(ev)
    }

    /**
     * For example, type 6 (binary 110) is accepted, while type 1 is rejected.
     */
    override fun acceptsType(type: Int): Boolean = type and 2 != 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        setContent(findViewById(R.id.container))
        content.setAppCellOnLongClickListener(this)
        content.setAppCellOnClickListener(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutBottomAligned(content, left, top, right, bottom, translationShift) {
            translationShift = it
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The content is measured against the full height with 0.5 of the width. The sheet itself
        // takes the full size of both specs.
        measureScaledWidth(content, heightMeasureSpec, widthMeasureSpec, 0.5f)
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec),
        )
    }

    companion object
}
