/*
 * Holds a single TextView that serves as both the item view and the title view.
 */
package com.drarotia.launcher.main.themestore

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TopicItemHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)
