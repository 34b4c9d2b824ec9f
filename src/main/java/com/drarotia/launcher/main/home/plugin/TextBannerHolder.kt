/*
 * ViewHolder that exposes its item view typed as a TextView.
 */
package com.drarotia.launcher.main.home.plugin

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextBannerHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView) {
    val textView = itemView
}
