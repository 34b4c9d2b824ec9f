/*
 * Holds the title TextView, so binding sets its text directly.
 */
package com.drarotia.launcher.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TitleViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)
