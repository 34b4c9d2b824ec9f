/*
 * Plain holder whose itemView FilterAdapter casts to the TextView it created.
 */
package com.drarotia.launcher.main.themestore.v2.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
