/*
 * Renders each Theme.Topic as a TextView chip built in code, and opens the topic wallpaper page
 * when a chip is tapped. onCreateViewHolder builds and styles the TextView and wraps it in a
 * TopicItemHolder. onBindViewHolder sets the title and a click listener that packs the topic's
 * description, title and id into a Bundle for navigationV2. The topic list is fixed at
 * construction, so the item count always equals its size.
 */
package com.drarotia.launcher.main.themestore

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.sp
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.router.navigationV2

class TopicItemAdapter(val topics: List<Theme.Topic>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return topics.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopicItemHolder(TextView(parent.context).apply textView@{
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only a trailing margin is set, so the first chip gets no leading gap.
                rightMargin = 12.dp(this@textView)
            }
            setPadding(16.dp(this), 5.dp(this), 16.dp(this), 5.dp(this))
            minHeight = 32.dpToPx(this)
            setTextColor(resources.getColor(R.color.Title05))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f.sp())
            background = resources.getDrawable(R.drawable.shape_stroke_t5r24)
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TopicItemHolder instances.
        holder as TopicItemHolder

        // Skips positions past the end of the list; such a holder keeps its previous text and
        // listener.
        if (itemCount <= position) {
            return
        }
        val topic = topics[position]
        holder.titleView.text = topic.title
        // The listener is replaced on every bind, so a recycled view never opens the topic it
        // showed before.
        holder.titleView.setOnClickListener {
            if (isFastClick()) {
                return@setOnClickListener
            }
            // A fresh Bundle is built on each tap from the topic captured at bind time.
            val bundle = Bundle()
            bundle.putString("keyTopicDesc", topic.description)
            bundle.putString("keyTopicTitle", topic.title)
            bundle.putInt("keyTopicId", topic.id)
            it.navigationV2("drarotia://launcher/topic/wallpaper", bundle)
        }
    }

}
