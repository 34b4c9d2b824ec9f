/*
 * Shows a ranked app list. Each RankingApp becomes a row with an icon, a title, a rank marker, a
 * download control and a click target. The download control and the click target share one AppInfo
 * built from that app's fields. Rows are read from the mutable items field, and assigning it does
 * not redraw anything by itself, so the caller refreshes the adapter afterwards.
 */
package com.drarotia.launcher.main.appstore.port

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible

class TopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null counts as empty: getItemCount returns 0, so no row is ever bound.
     */
    var items: List<Sfgj.RankingApp>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_fragment_top_item, parent, false)
        return TopHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates nothing but TopHolder.
        holder as TopHolder
        items?.get(position)
            ?.let { app ->
                val rank = position + 1
                holder.binding.let {
                    it.icon.load(app.icon)
                    // The first three ranks show a medal image instead of the number
                    if (rank > 3) {
                        it.num.visible()
                        it.top.gone()
                        it.num.text = "$rank"
                    } else {
                        it.num.gone()
                        it.top.visible()
                        when (rank) {
                            1 -> it.top.setImageResource(R.drawable.icon_appstore_level_1)
                            2 -> it.top.setImageResource(R.drawable.icon_appstore_level_2)
                            3 -> it.top.setImageResource(R.drawable.icon_appstore_level_3)
                        }
                    }
                    it.title.text = app.title
                    // The id is turned into its string form, and the same AppInfo object is passed
                    // to both the download control and the click listener.
                    val appInfo = Sfgj.AppInfo.newBuilder()
                        .setId("${app.id}")
                        .setTitle(app.title)
                        .setIcon(app.icon)
                        .setPackageName(app.packageName)
                        .setDownloadUrl(app.downloadUrl)
                        .build()
                    it.download.update(appInfo, false)
                    it.root.setOnClickListener(TopHolderClickListener(appInfo))
                    // Every row except the first shows its divider line.
                    if (position > 0) {
                        it.line.visible()
                    } else {
                        it.line.invisible()
                    }
                }
            }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
