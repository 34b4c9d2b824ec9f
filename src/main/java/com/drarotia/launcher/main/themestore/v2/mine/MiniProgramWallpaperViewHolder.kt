/*
 * Holds the view binding of one mini program wallpaper list item so an adapter can reach its
 * views.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.recyclerview.widget.RecyclerView

import com.drarotia.launcher.databinding.LayoutItemMineMiniProgramWallpaperBinding

class MiniProgramWallpaperViewHolder(val binding: LayoutItemMineMiniProgramWallpaperBinding) :
    RecyclerView.ViewHolder(binding.root)
