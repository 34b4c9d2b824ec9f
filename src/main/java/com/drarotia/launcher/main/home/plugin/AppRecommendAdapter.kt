/*
 * Adapts a list of AppActivityList pages for the banner widget and chooses, for each page, between
 * a full-size image holder and a four-slot recommend holder. getItemViewType decides the type from
 * the page data, onCreateHolder builds the matching holder, and onBindView hands the page's item
 * list to that holder.
 */
package com.drarotia.launcher.main.home.plugin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.main.home.plugin.bean.AppActivityList
import com.youth.banner.adapter.BannerAdapter

class AppRecommendAdapter(appList: MutableList<AppActivityList>) :
    BannerAdapter<AppActivityList, BaseAppHolder>(appList) {

    private val bannerViewType = 1

    override fun getItemViewType(position: Int): Int {
        return runCatching {
            // getRealPosition turns the adapter position into an index into mDatas, and the size
            // check guards against an index past the end.
            val realPosition = getRealPosition(position)
            if (mDatas.size > realPosition) {
                val data = mDatas[realPosition].list
                // A page gets type 1 only when it has exactly one item whose type is "banner". For
                // example, one banner item gives 1, while two items or one "new" item give 0.
                if (data != null && data.size == 1 && data[0].type == "banner") {
                    return@runCatching bannerViewType
                }
            }
            // runCatching is inline, so this return exits getItemViewType with 0 directly. Any
            // exception also falls back to 0.
            return 0
        }.getOrDefault(0)
    }

    override fun onBindView(
        holder: BaseAppHolder,
        data: AppActivityList,
        position: Int,
        size: Int
    ) {
        runCatching {
            holder.bindItems(data.list)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseAppHolder {
        return if (viewType == bannerViewType) {
            val imageView = ImageView(parent.context)
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            //父控件必须是 androidx.recyclerview.widget.RecyclerView
            AppBannerHolder(imageView)
        } else {
            val convertView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_item_app_recommend, parent, false)
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
            convertView.layoutParams = params
            AppRecommendHolder(convertView)
        }
    }

}
