package com.drarotia.launcher.themes.draggable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drarotia.launcher.themes.draggable.model.data.ItemInfo

/**
 * The workspace grid: countX columns by countY rows of cells, sized by the launcher's grid config.
 * Its items sit in widgetContainer, each at the cells of its LayoutParams. It finds vacant areas
 * for drops and draws the outline of the cells a drop would take.
 */
class CellLayout(context: Context) : FrameLayout(context) {

    /** One cell's item while it is dragged. */
    class CellInfo(val view: View, info: ItemInfo) {
        val cellX = info.cellX
        val cellY = info.cellY
        val spanX = info.spanX
        val spanY = info.spanY
    }

    /**
     * Where an item sits: its cell, its span in cells and, during a reorder preview, its temporary
     * cell. x and y are its pixel position in the container.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        var cellX = 0
        var cellY = 0
        var tmpCellX = 0
        var tmpCellY = 0
        var cellHSpan = 1
        var cellVSpan = 1
        var isLockedToGrid = true
        var x = 0
        var y = 0

        constructor(cellX: Int, cellY: Int, cellHSpan: Int, cellVSpan: Int) : super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            this.cellX = cellX
            this.cellY = cellY
            this.tmpCellX = cellX
            this.tmpCellY = cellY
            this.cellHSpan = cellHSpan
            this.cellVSpan = cellVSpan
        }

        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    private val grid: GridConfig by lazy { DraggableLauncher.from(context).validGridConfig }

    val widgetContainer: WidgetContainer = WidgetContainer(this)

    /** The same container, under the name placing code uses. */
    val container: WidgetContainer get() = widgetContainer

    /** Filled by findIntersectingViews. */
    val intersectingViews = ArrayList<View>()

    /** Alphas of the drop outlines, animated by CellValueAnimator. */
    val animatedValues = FloatArray(4)

    val countX: Int get() = grid.spanCount.coerceAtLeast(1)

    val countY: Int
        get() {
            // Before the first layout (cards bound from the local store come that early) the
            // grid's rows fill the screen's height.
            val h = (if (height > 0) height else if (measuredHeight > 0) measuredHeight else resources.displayMetrics.heightPixels) - paddingTop - paddingBottom
            return if (h > 0 && grid.cellHeight > 0) (h / grid.cellHeight).coerceAtLeast(1) else 1
        }

    private val dragOutline = Rect()
    private var showDragOutline = false
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }

    init {
        setWillNotDraw(false)
        addView(widgetContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight + countX * grid.cellWidth
        super.onMeasure(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) widthMeasureSpec
            else MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            heightMeasureSpec
        )
    }

    /** The pixel rect of the given cells, in this layout's coordinates. */
    fun getCellsRect(cellX: Int, cellY: Int, spanX: Int, spanY: Int, out: Rect) {
        val left = paddingLeft + cellX * grid.cellWidth
        val top = paddingTop + cellY * grid.cellHeight
        out.set(left, top, left + spanX * grid.cellWidth, top + spanY * grid.cellHeight)
    }

    /** Which cells are taken by items other than ignoreView. */
    private fun occupied(ignoreView: View?): Array<BooleanArray> {
        val cells = Array(countX) { BooleanArray(countY) }
        for (i in 0 until widgetContainer.childCount) {
            val child = widgetContainer.getChildAt(i)
            if (child == ignoreView) continue
            val lp = child.layoutParams as? LayoutParams ?: continue
            for (x in lp.cellX until lp.cellX + lp.cellHSpan) {
                for (y in lp.cellY until lp.cellY + lp.cellVSpan) {
                    if (x in 0 until countX && y in 0 until countY) cells[x][y] = true
                }
            }
        }
        return cells
    }

    private fun isVacant(cells: Array<BooleanArray>, cellX: Int, cellY: Int, spanX: Int, spanY: Int): Boolean {
        if (cellX < 0 || cellY < 0 || cellX + spanX > countX || cellY + spanY > countY) return false
        for (x in cellX until cellX + spanX) {
            for (y in cellY until cellY + spanY) {
                if (cells[x][y]) return false
            }
        }
        return true
    }

    /**
     * The top-left cell of the vacant spanX x spanY area whose centre lies nearest to the pixel, or
     * -1, -1 when none fits. resultSpan gets the span found.
     */
    private fun findNearest(
        pixelX: Int, pixelY: Int, minSpanX: Int, minSpanY: Int, spanX: Int, spanY: Int,
        ignoreView: View?, ignoreOccupied: Boolean, result: IntArray?, resultSpan: IntArray?
    ): IntArray {
        val out = result ?: IntArray(2)
        val cells = if (ignoreOccupied) Array(countX) { BooleanArray(countY) } else occupied(ignoreView)
        var bestDistance = Double.MAX_VALUE
        var bestX = -1
        var bestY = -1
        var bestSpanX = spanX
        var bestSpanY = spanY
        val r = Rect()
        for (sx in intArrayOf(spanX, minSpanX).distinct()) {
            for (sy in intArrayOf(spanY, minSpanY).distinct()) {
                for (y in 0..countY - sy) {
                    for (x in 0..countX - sx) {
                        if (!isVacant(cells, x, y, sx, sy)) continue
                        getCellsRect(x, y, sx, sy, r)
                        val distance = Math.hypot((r.centerX() - pixelX).toDouble(), (r.centerY() - pixelY).toDouble())
                        if (distance < bestDistance) {
                            bestDistance = distance
                            bestX = x
                            bestY = y
                            bestSpanX = sx
                            bestSpanY = sy
                        }
                    }
                }
                if (bestX >= 0) break
            }
            if (bestX >= 0) break
        }
        out[0] = bestX
        out[1] = bestY
        if (resultSpan != null) {
            resultSpan[0] = if (bestX >= 0) bestSpanX else -1
            resultSpan[1] = if (bestY >= 0) bestSpanY else -1
        }
        return out
    }

    fun findNearestVacantArea(
        pixelX: Int, pixelY: Int, minSpanX: Int, minSpanY: Int, spanX: Int, spanY: Int,
        ignoreOccupied: Boolean, result: IntArray?, resultSpan: IntArray?
    ): IntArray = findNearest(pixelX, pixelY, minSpanX, minSpanY, spanX, spanY, null, ignoreOccupied, result, resultSpan)

    /**
     * Like findNearestVacantArea, but the cells of ignoreView count as free, so an item can be
     * dropped back where it came from.
     */
    fun findNearestArea(
        pixelX: Int, pixelY: Int, minSpanX: Int, minSpanY: Int, spanX: Int, spanY: Int,
        ignoreView: View?, result: IntArray?, resultSpan: IntArray?, mode: Int
    ): IntArray = findNearest(pixelX, pixelY, minSpanX, minSpanY, spanX, spanY, ignoreView, false, result, resultSpan)

    /** Fills intersectingViews with the items other than dragView that overlap the cells. */
    fun findIntersectingViews(
        cellX: Int, cellY: Int, spanX: Int, spanY: Int, dragView: View?,
        boundingRect: Rect?, intersectingViews: ArrayList<View>
    ): Boolean {
        intersectingViews.clear()
        val target = Rect(cellX, cellY, cellX + spanX, cellY + spanY)
        for (i in 0 until widgetContainer.childCount) {
            val child = widgetContainer.getChildAt(i)
            if (child == dragView) continue
            val lp = child.layoutParams as? LayoutParams ?: continue
            val r = Rect(lp.cellX, lp.cellY, lp.cellX + lp.cellHSpan, lp.cellY + lp.cellVSpan)
            if (Rect.intersects(target, r)) {
                intersectingViews.add(child)
                boundingRect?.union(r)
            }
        }
        return intersectingViews.isNotEmpty()
    }

    /** Outlines the cells a drop would take. */
    fun visualizeDropLocation(cellX: Int, cellY: Int, spanX: Int, spanY: Int, dragObject: DropTarget.DragObject) {
        getCellsRect(cellX, cellY, spanX, spanY, dragOutline)
        showDragOutline = true
        invalidate()
    }

    fun clearDragOutlines() {
        showDragOutline = false
        invalidate()
    }

    /** Moves every item back from its reorder preview offset. */
    fun resetReorderPreview() {
        for (i in 0 until widgetContainer.childCount) {
            val child = widgetContainer.getChildAt(i)
            (child.layoutParams as? LayoutParams)?.let {
                it.tmpCellX = it.cellX
                it.tmpCellY = it.cellY
            }
            (child as? Reorderable)?.setReorderOffset(0f, 0f)
        }
    }

    /** The child's cells are taken again; lays the container out anew. */
    fun markChildAdded(child: View) {
        child.requestLayout()
        widgetContainer.requestLayout()
    }

    override fun removeView(view: View) {
        if (view.parent == widgetContainer) {
            widgetContainer.removeView(view)
        } else {
            super.removeView(view)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (showDragOutline) {
            canvas.drawRect(dragOutline, outlinePaint)
        }
    }
}
