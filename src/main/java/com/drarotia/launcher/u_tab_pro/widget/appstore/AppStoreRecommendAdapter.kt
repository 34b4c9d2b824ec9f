/*
 * Shows a numbered list of recommended apps, each row with an icon, a title and an optional card
 * colour, and opens the app's page on tap. The owner sets appInfos and cardColors, and
 * onBindViewHolder reads both by the same index. getItemCount depends on appInfos alone.
 */
package com.drarotia.launcher.u_tab_pro.widget.appstore

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewAppStoreRecommendChildLayoutBinding
import com.drarotia.launcher.router.navigationV2
import android.view.View

class AppStoreRecommendAdapter : RecyclerView.Adapter<AppStoreRecommendAdapter.ViewHolder>() {

    var appInfos: List<Sfgj.AppInfo>? = null

    /**
     * Colour strings for Color.parseColor, paired with appInfos by position; an empty entry leaves
     * the card's current colour unchanged.
     */
    var cardColors: ArrayList<String>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ViewAppStoreRecommendChildLayoutBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_app_store_recommend_child_layout, parent, false)
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception while binding, such as null appInfos or a colour list shorter than the app
        // list, is swallowed by runCatching, and the row keeps whatever was set before the
        // failure.
        runCatching {
            val binding = ViewAppStoreRecommendChildLayoutBinding.bind(holder.itemView)
            val itemData = appInfos!![position]
            binding.apply {
                // The rank shown is 1-based, so position 0 displays 1.
                childPosition.text = (position + 1).toString()
                ivIcon.load(itemData.icon) {
                    this.error(R.drawable.ic_launcher)
                }
                tvTitle.text = itemData.title ?: ""
                cardColors?.takeIf { it.isNotEmpty() }?.let {
                    if(it[position].isNotEmpty()){
                        cardView.setCardBackgroundColor(Color.parseColor(it[position]))
                    }
                }

                root.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    val bundle = Bundle().apply {
                        // The whole app item is handed to the app route under the key appInfo.
                        putSerializable("appInfo", itemData)
                    }
                    it.navigationV2("drarotia://launcher/app", bundle)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Null appInfos yields zero rows.
        return appInfos?.size ?: 0
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
