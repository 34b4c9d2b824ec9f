/*
 * Records which cells of a rows-by-columns grid are taken, indexed as occupied[x][y] with x below
 * rows and y below columns.
 */
package com.drarotia.launcher.themes.draggable.util

class GridOccupancy(val rows: Int, val columns: Int) {
    val occupied = Array(rows) { BooleanArray(columns) }

    // 复制占用矩阵
    fun copyTo(dest: GridOccupancy) {
        // dest must be at least rows by columns, or indexing past its arrays throws.
        for (x in 0 until rows) {
            for (y in 0 until columns) {
                dest.occupied[x][y] = occupied[x][y]
            }
        }
    }

    // 标记或取消标记占用区域
    fun markRegion(x: Int, y: Int, w: Int, h: Int, value: Boolean) {
        // A negative origin skips the whole region, while a region past the far edge is clipped;
        // with rows = 4, x = 3 and w = 2, only index 3 is marked.
        if (x < 0 || y < 0) return

        val endRow = (x + w).coerceAtMost(rows)
        val endCol = (y + h).coerceAtMost(columns)

        for (i in x until endRow) {
            for (j in y until endCol) {
                occupied[i][j] = value
            }
        }
    }

    // 标记或取消标记占用的单元格
    fun markCell(cell: CellAndSpan, value: Boolean) {
        markRegion(cell.cellX, cell.cellY, cell.spanX, cell.spanY, value)
    }
}
