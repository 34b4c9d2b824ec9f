/*
 * Shows the recent entries from AppHistoryService as padded text chips for a FlexboxLayoutManager
 * and passes the tapped chip's text to onItemClickListener. The adapter reads the recentApps list
 * once at construction, and its count and bindings come from that reference.
 */
package com.drarotia.launcher.main.appstore.port

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.history.app.AppHistoryService

internal class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the string of the tapped chip; while it is null, taps do nothing.
     */
    var onItemClickListener: ((String) -> Unit)? = null

    private val items = AppHistoryService.getInstance().recentApps

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = TextView(parent.context).apply {
            setPadding(dpToPx(24, this), dpToPx(7, this), dpToPx(24, this), dpToPx(7, this))
            gravity = Gravity.CENTER
            // The chip wraps its width, is 36 dp tall and keeps a 16 dp gap on the right and 24 dp
            // below.
            layoutParams =
                FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(36, this)).also {
                    it.rightMargin = dpToPx(16, this)
                    it.bottomMargin = dpToPx(24, this)
                }
            background = this.resources.getDrawable(R.drawable.bg_search_history_item)
        }
        return HistoryHolder(textView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HistoryHolder
        val word = items[position]
        // The listener is set again on every bind, so a recycled view reports the word for its
        // current position, and taps that isThrottled(500L) rejects are dropped.
        holder.itemView.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            onItemClickListener?.invoke(word)
        }
        holder.textView.text = "$word"
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
