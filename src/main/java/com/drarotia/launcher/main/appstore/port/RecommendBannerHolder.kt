/*
 * Wraps an inflated banner page binding so onBindView can reach its views directly.
 */
package com.drarotia.launcher.main.appstore.port

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.LayoutAppStoreBannerBinding

class RecommendBannerHolder(val binding: LayoutAppStoreBannerBinding) :
    RecyclerView.ViewHolder(binding.root)
