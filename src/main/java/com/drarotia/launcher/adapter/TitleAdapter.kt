/*
 * Supplies exactly one row: a TextView built in code that shows the title given at construction.
 */
package com.drarotia.launcher.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.Colors

class TitleAdapter(private val title: String) :
    RecyclerView.Adapter<TitleViewHolder>() {
    /**
     * There is always exactly one row, so onBindViewHolder ignores position.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.view.text = this.title
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TitleViewHolder {
        return TitleViewHolder(TextView(parent.context).apply {
            textSize = 16f
            setTextColor(
                ContextCompat.getColor(
                    parent.context,
                    Colors.colorWhite01
                )
            )
            // Long titles stay on one line and end with an ellipsis instead of wrapping.
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        })
    }
}
