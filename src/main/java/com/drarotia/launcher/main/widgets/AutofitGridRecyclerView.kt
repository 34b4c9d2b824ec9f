package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R

/**
 * A grid list whose column count follows its width: with itemWith set, each measure fits as
 * many columns of that width as the width holds (at least one).
 */
class AutofitGridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var itemWidth = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutofitGridRecyclerView)
        itemWidth = typedArray.getDimensionPixelSize(R.styleable.AutofitGridRecyclerView_itemWith, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        val manager = layoutManager
        if (itemWidth > 0 && manager is GridLayoutManager) {
            manager.spanCount = maxOf(1, measuredWidth / itemWidth)
        }
    }

    companion object {
        /**
         * Columns for a grid: as many steps of [itemSpace] as fit in [totalWidth] less
         * [usedWidth], at most [maxColumns] and at least one.
         */
        @JvmStatic
        fun calculateSpanCount(totalWidth: Int, usedWidth: Int, maxColumns: Int, itemSpace: Int): Int {
            if (itemSpace <= 0) return maxColumns
            val fit = (totalWidth - usedWidth) / itemSpace
            return fit.coerceIn(1, maxOf(1, maxColumns))
        }
    }
}
