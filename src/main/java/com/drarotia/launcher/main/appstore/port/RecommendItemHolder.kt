/*
 * Wraps a recommended-app row and binds its layout once, so each later bind reuses the same view
 * references.
 */
package com.drarotia.launcher.main.appstore.port

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.LayoutAppItemRecommendBinding

class RecommendItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: LayoutAppItemRecommendBinding = LayoutAppItemRecommendBinding.bind(itemView)
}
