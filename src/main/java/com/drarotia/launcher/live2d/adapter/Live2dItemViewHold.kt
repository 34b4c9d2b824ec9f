/*
 * Holds the inflated Live2D item view binding so the list adapter can reach its views.
 */
package com.drarotia.launcher.live2d.adapter

import androidx.recyclerview.widget.RecyclerView

import com.drarotia.launcher.databinding.ViewLive2dItemBinding

class Live2dItemViewHold(val binding: ViewLive2dItemBinding) : RecyclerView.ViewHolder(binding.root)
