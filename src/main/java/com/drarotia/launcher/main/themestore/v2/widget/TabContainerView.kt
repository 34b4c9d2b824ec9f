package com.drarotia.launcher.main.themestore.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drarotia.launcher.base.Colors

/**
 * Row of text tabs used by the theme store's pages (mine, favourite, search result, and the type
 * tabs of the theme and wallpaper lists). setData / setTabs / setItems fill it; a tap selects the
 * tab and reports its title to the listener. There is one listener: setOnItemClickListener and
 * setOnItemSelectedListener both set it, and the last one set wins. The first tab starts selected.
 */
class TabContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var onItemClickListener: ((String) -> Unit)? = null
    private var selectedIndex = -1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setData(titles: List<String>) {
        removeAllViews()
        selectedIndex = -1
        titles.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                val pad = (12 * resources.displayMetrics.density).toInt()
                setPadding(pad, 0, pad, 0)
                setOnClickListener { select(index, true) }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        if (titles.isNotEmpty()) select(0, false)
    }

    fun setTabs(titles: List<String>) = setData(titles)

    fun setItems(titles: List<String>) = setData(titles)

    @JvmName("setOnItemClick")
    fun setOnItemClickListener(listener: (String) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnItemSelectedListener(listener: (String) -> Unit) {
        onItemClickListener = listener
    }

    private fun select(index: Int, fromClick: Boolean) {
        selectedIndex = index
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(
                ContextCompat.getColor(context, if (i == index) Colors.colorTitle06 else Colors.colorWhite01)
            )
        }
        val title = (getChildAt(index) as TextView).text.toString()
        if (fromClick) onItemClickListener?.invoke(title)
    }
}
