package com.drarotia.launcher.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 空视图 ViewHolder
 */
class EmptyResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
