/*
 * Adapter for a single empty-result row, inflated from its layout and never bound to any data.
 */
package com.drarotia.launcher.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.themes.playlet.databinding.ItemEmptyResultBinding

/**
 * 空视图适配器
 */
class EmptyResultAdapter : RecyclerView.Adapter<EmptyResultViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyResultViewHolder {
    val binding: ItemEmptyResultBinding = ItemEmptyResultBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return EmptyResultViewHolder(binding.root)
  }

  override fun onBindViewHolder(holder: EmptyResultViewHolder, position: Int) {
    // 空视图只需要显示，不需要数据绑定
  }

  /**
   * Fixed at 1, so the placeholder row appears whenever this adapter is attached, whatever other
   * data exists.
   */
  override fun getItemCount(): Int {
    return 1
  }
}
