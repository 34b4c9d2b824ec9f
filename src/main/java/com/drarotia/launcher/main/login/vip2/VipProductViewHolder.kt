/*
 * Holds one inflated VIP product item binding for the product adapter.
 */
package com.drarotia.launcher.main.login.vip2

import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.membership.databinding.VipProductItemBinding

class VipProductViewHolder(val binding: VipProductItemBinding) : RecyclerView.ViewHolder(binding.root)
