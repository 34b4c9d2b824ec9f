/*
 * Binds recommendation rows that hold either Sfgj.AppRecommend or Sfgj.AppInfo items. A recommend
 * item is first copied into an AppInfo, so the click listener, score view and download button all
 * take the same type. Binding the last row while hasMore is set fires loadMoreCallback, and every
 * row except the first shows a top separator line.
 */
package com.drarotia.launcher.main.appstore.port

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible

class RecommendItemAdapter(
    var apps: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the owner together with loadMoreCallback; while true, binding the last row asks for
     * more data.
     */
    var hasMore = false

    var loadMoreCallback: (() -> Unit)? = null

    override fun getItemCount() = apps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_app_item_recommend,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RecommendItemHolder
        val item = apps[position]
        holder.binding.apply {
            if (item is Sfgj.AppRecommend) {
                // The click listener, score and download views take an AppInfo, so the recommend
                // fields are copied into one, with the numeric id turned into a string.
                val appInfo =
                    Sfgj.AppInfo.newBuilder()
                        .setReview(item.review)
                        .setId(item.id.toString())
                        .setTitle(item.title)
                        .setIcon(item.icon)
                        .setPackageName(item.packageName)
                        .setVersionCode(item.versionCode)
                        .setVersionName(item.versionName)
                        .setFileSize(item.fileSize)
                        .setDownloadUrl(item.downloadUrl)
                        .build()
                root.setOnClickListener(RecommendedAppClickListener(appInfo))
                appIcon.load(item.icon, 8)
                title.text = item.title
                score.updateScore(appInfo)
                // Recommend items fill the download count from downloadsValue, while AppInfo items
                // use downloads.
                version.text =
                    root.context.getString(
                        R.string.version_info,
                        item.versionName,
                        item.downloadsValue
                    )
                // Formats the byte count with one decimal place.
                fileSize.text = ConvertUtils.byte2FitMemorySize(item.fileSize, 1)
                appDownload.update(appInfo)
            } else if (item is Sfgj.AppInfo) {
                root.setOnClickListener(AppInfoItemClickListener(item))
                appIcon.load(item.icon, 8)
                title.text = item.title
                score.updateScore(item)
                version.text = root.context.getString(
                    R.string.version_info,
                    item.versionName,
                    item.downloads
                )
                fileSize.text = ConvertUtils.byte2FitMemorySize(item.fileSize, 1)
                appDownload.update(item)
            }

            // Fires when the final position is bound: with 20 apps, binding position 19 calls
            // back. It fires again whenever that row is rebound while hasMore stays true.
            if (hasMore && position >= apps.size - 1) {
                loadMoreCallback?.invoke()
            }

            // Position 0 hides the line, so separators appear only between rows.
            val showTopLine = position > 0
            if (showTopLine) {
                line.visible()
            } else {
                line.gone()
            }
        }

    }
}
