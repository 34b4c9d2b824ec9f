/*
 * Holds the inflated wallpaper item binding so the adapter reaches its image view directly when
 * binding data.
 */
package com.drarotia.launcher.u_tab_pro.widget.loop

import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.PluginWallpaperItemViewBinding

@UnstableApi
class BannerViewHolder(val binding: PluginWallpaperItemViewBinding) :
    RecyclerView.ViewHolder(binding.root)
