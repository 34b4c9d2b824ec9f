/*
 * Binds a list of LocalAppInfo entries to grid cells, choosing each cell's image from the theme's
 * ElementSourceBean by matching the entry's pkg key and falling back to the entry's own icon. The
 * owning element replaces listData in place and calls notifyDataSetChanged, and each cell click is
 * passed to onItemClick.
 */
package com.drarotia.launcher.u_tab_pro.widget.apps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setGone
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.databinding.LayoutUTabProElementMyApp3401ItemBinding
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.update.UpgradeService

class MyAppElementAdapter(
    val elementSource: ElementSourceBean?,
    val listData: ArrayList<LocalAppInfo>,
    val onItemClick: (LocalAppInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MyAppElementViewHolder.
        val viewHolder = holder as MyAppElementViewHolder
        val appInfo = listData[position]
        val ivUpdate = viewHolder.binding.actionImage
        val ivApp = viewHolder.binding.iconImage
        // Hidden first because holders are recycled, and only the settings entry can turn the
        // badge back on.
        ivUpdate.setGone()
        // An unlisted pkg yields an empty string, not null, so it takes the load-with-error branch
        // and shows appInfo.icon only when that empty source fails. A listed key with a null
        // elementSource or a null field loads appInfo.icon directly.
        val cover = when (appInfo.pkg) {
            "local_app_app_local" -> elementSource?.apps
            "local_app_sf_wallpaper" -> elementSource?.theme
            "local_app_play_let" -> elementSource?.shortVideo
            "local_app_appstore" -> elementSource?.appShop
            "local_app_light_appstore" -> elementSource?.lightApp
            "local_app_sf_setting" -> {
                // Compared with true, so a missing update entity or a null flag keeps the badge
                // hidden.
                ivUpdate.setVisible((UpgradeService.getInstance().updateEntity.value?.isHasUpdate == true))
                elementSource?.setting
            }

            "local_app_car_service" -> elementSource?.carServices
            "local_app_sf_back_home_launcher" -> elementSource?.backSystem
            "com.buding.listener" -> elementSource?.audioBook
            else -> ""
        }
        if (cover != null) {
            ivApp.load(cover) { error(appInfo.icon) }
        } else {
            ivApp.load(appInfo.icon)
        }
        // Set on every bind, so a recycled view reports the entry now at this position.
        viewHolder.binding.root.setOnClickListener {
            onItemClick.invoke(appInfo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutUTabProElementMyApp3401ItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_u_tab_pro_element_my_app_3_4_01_item,
                    parent,
                    false
                )
        )
        return MyAppElementViewHolder(binding)
    }

    class MyAppElementViewHolder(val binding: LayoutUTabProElementMyApp3401ItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
