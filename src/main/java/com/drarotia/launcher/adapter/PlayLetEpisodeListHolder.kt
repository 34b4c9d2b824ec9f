/*
 * Holder that keeps the episode cell's view binding, so the adapter can reach its views directly.
 */
package com.drarotia.launcher.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.themes.playlet.databinding.LayoutItemPlayLetEpisodeListBinding

class PlayLetEpisodeListHolder(
  val binding: LayoutItemPlayLetEpisodeListBinding
) :
  RecyclerView.ViewHolder(binding.root)
