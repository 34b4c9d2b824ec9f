/*
 * Lays out filter options side by side and highlights one of them. Each child view is tied to a
 * filter by its tag. Assigning currentSelectedFilter restyles every child in a single pass. The
 * child whose tag equals the new value gets the tinted selection background and accent text. All
 * other children lose their background and get black text.
 */
package com.drarotia.launcher.widget

import android.graphics.PorterDuff
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.sf.base.ShortPlay
import com.drarotia.launcher.App
import com.drarotia.launcher.themes.playlet.R

/**
 * 筛选项的容器
 */
class FilterHorizontalItemView protected constructor() : LinearLayout(null) {

    var onItemClickListener: ((Int, String) -> Unit)? = null

    var currentSelectedFilter = ""
        /**
         * Only this class can change the selection. Children added after an assignment keep their
         * own styling until the next assignment.
         */
        private set(value) {
            field = value

            children
                .forEach {
                    // Tags are compared with equals, so a child with a null tag is never
                    // highlighted.
                    if (it.tag == value) {
                        it.setBackgroundResource(R.drawable.bg_filter_item_sele)
                        it.background.setTint(App.context.resources.getColor(com.drarotia.launcher.themes.playlet.R.color.filter_select))
                        it.background.setTintMode(PorterDuff.Mode.SRC_ATOP)
                        (it as? TextView)?.let { textView ->
                            textView.setTextColor(App.context.resources.getColor(com.drarotia.launcher.themes.playlet.R.color.accent))
                        }
                    } else {
                        it.background = null
                        (it as? TextView)?.let { textView ->
                            textView.setTextColor(App.context.resources.getColor(com.drarotia.launcher.themes.playlet.R.color.black))
                        }
                    }
                }
        }

    fun bindAllItems(items: List<ShortPlay.ShortVideoFilterOption>, selectedIndex: Int = 0) {

    }

    fun updateVisibleItems(selectedIndex: Int = 0) {

    }

    fun setItemType(type: Int) {
    }

    // 查找tag与当前选中筛选项一致的子View
    private fun findMatchedItemView(): View? =
        children.filter { it.tag == currentSelectedFilter }.firstOrNull()

}
