/*
 * Holds one history chip and exposes it as textView for binding.
 */
package com.drarotia.launcher.main.appstore.port

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class HistoryHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView) {
    val textView = itemView
}
