/*
 * Arranges children left to right and starts a new row when the next child plus its horizontal
 * margins would exceed the width inside start and end padding. onMeasure measures each visible
 * child and adds up the row heights to get its own size. onLayout repeats the same wrap test
 * against the final width to place the children. Each row is as tall as its tallest child
 * including vertical margins, and rows stack down from the top padding. Children must carry
 * MarginLayoutParams, because both passes cast to that type; generateLayoutParams supplies them
 * for children inflated from XML.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class FlowlayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Scratch state rebuilt at the start of every onLayout; rows[i] is placed using rowHeights[i].
     */
    private var rows = ArrayList<ArrayList<View>>()
    private var currentRow = ArrayList<View>()
    private var rowHeights = ArrayList<Int>() // 用于存放行高
    private var rowWidths = ArrayList<Int>()

    /**
     * 生成marginLayoutParam
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        rows.clear()
        currentRow.clear()
        rowHeights.clear()
        rowWidths.clear()
        val childCount = childCount
        var currentWidth = 0
        var currentHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            val layoutParams = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // padding
            if (currentWidth + childWidth + layoutParams.leftMargin + layoutParams.rightMargin > width - paddingStart - paddingEnd) {
                // Closes the current row before adding the child. Example: with an inner width of
                // 300 and a row already at 250, a 60px child with no margins gives 310 > 300, so
                // it starts the next row. A child wider than the whole inner width first closes an
                // empty row of height 0, then sits alone on a row it overflows.
                rows.add(currentRow)
                rowWidths.add(currentWidth)
                rowHeights.add(currentHeight)
                currentWidth = 0
                currentHeight = 0
                currentRow = ArrayList()
            }
            currentWidth += childWidth + layoutParams.leftMargin + layoutParams.rightMargin
            currentHeight = maxOf(currentHeight, childHeight + layoutParams.topMargin + layoutParams.bottomMargin)
            currentRow.add(child)
        }

        // 把剩余的放入行
        rowWidths.add(currentWidth)
        // The last row is always added, even when it is empty, so with no visible children rows
        // holds one empty row of height 0.
        rowHeights.add(currentHeight)
        rows.add(currentRow)

        var totalHeight = paddingTop

        //给子View定位
        for (i in 0 until rows.size) {
            val row = rows[i]
            var totalWidth = paddingStart
            val rowHeight = rowHeights[i]
            for (child in row) {
                if (child.visibility == GONE) {
                    continue
                }
                val layoutParams = child.layoutParams as MarginLayoutParams
                // Each child sits at the running row width plus its left margin. The running width
                // then advances by the child's width and both margins, so the margins of
                // neighbouring children add up.
                val leftOffset = totalWidth + layoutParams.leftMargin
                val rightOffset = leftOffset + child.measuredWidth
                val topOffset = totalHeight + layoutParams.topMargin
                val bottomOffset = topOffset + child.measuredHeight
                child.layout(leftOffset, topOffset, rightOffset, bottomOffset)
                totalWidth += child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            }
            // The next row starts below this row's tallest child and its margins, so rows never
            // overlap.
            totalHeight += rowHeight
        }
    }

    /**
     * Children are measured in rows wrapped as onLayout wraps them (one line when the width is
     * unspecified): width is the widest row, height is the sum of row heights. EXACTLY specs override both.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base call sets a provisional size, which setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var width = 0
        var lineWidth = 0
        var height = 0
        var lineHeight = 0

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            // measureChild builds the child specs from this view's specs minus its padding; the
            // child's margins are not subtracted.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val layoutParams = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            val childHeight = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin

            child.layoutParams = layoutParams

            if (widthMode != MeasureSpec.UNSPECIFIED && lineWidth + childWidth > widthSize - paddingStart - paddingEnd) {
                width = maxOf(lineWidth, width)
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += childWidth
            lineHeight = maxOf(lineHeight, childHeight)
        }
        width = maxOf(lineWidth, width)
        height += lineHeight
        // Example: AT_MOST 400 with rows 280 and 350 wide and padding 8+8 reports 366; EXACTLY
        // would report 400.
        val stWidth = if (widthMode == MeasureSpec.EXACTLY) widthSize else width + paddingStart + paddingEnd
        // Example: rows 40 and 50 tall with padding 4+4 give 98, unless the height spec is
        // EXACTLY.
        heightSize = if (heightMode == MeasureSpec.EXACTLY) heightSize else height + paddingTop + paddingBottom
        setMeasuredDimension(stWidth, heightSize)
    }
}
