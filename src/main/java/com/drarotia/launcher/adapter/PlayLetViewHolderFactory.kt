/*
 * Fixes the generic factory's item type to a nullable ShortVideoBasicInfo, so paging placeholders
 * can reach the bind function. It only forwards both lambdas.
 */
package com.drarotia.launcher.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.sf.base.ShortPlay.ShortVideoBasicInfo
import com.drarotia.launcher.base.widget.GenericViewHolderFactory

class PlayLetViewHolderFactory<VH : ViewHolder>(
  createViewHolder: (ViewGroup, Int) -> VH, bindViewHolder: (VH, ShortVideoBasicInfo?, Int) -> Unit
) : GenericViewHolderFactory<VH, ShortVideoBasicInfo?>(createViewHolder, bindViewHolder)
