/*
 * Feeds a banner carousel of AppRecommend entries, one page each, inflated from
 * LayoutAppStoreBannerBinding through RecommendBannerHolder. Each page shows the banner image, the
 * icon and the title, plus a download control fed with an AppInfo built from the same
 * recommendation. Tapping the banner image opens the app route and passes that AppInfo as the
 * serializable "appInfo" argument.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sf.base.sfgj.Sfgj.AppInfo
import com.sf.base.sfgj.Sfgj.AppRecommend
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutAppStoreBannerBinding
import com.drarotia.launcher.router.navigationV2
import com.youth.banner.adapter.BannerAdapter

class RecommendBannerAdapter(list: List<AppRecommend>)
    : BannerAdapter<AppRecommend, RecommendBannerHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecommendBannerHolder {
        return RecommendBannerHolder(
            LayoutAppStoreBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindView(
        holder: RecommendBannerHolder,
        data: AppRecommend,
        position: Int,
        size: Int,
    ) {
        holder.binding.apply {
            bannerImage.load(data.banner, 20)
            appIcon.load(data.icon)
            appName.text = data.title

            // The download control's immediateDownload flag and progress drawable are set on every
            // bind, not only when the holder is created.
            appDownload.apply {
                immediateDownload = true
                binding.progressBar.progressDrawable =
                    resources.getDrawable(R.drawable.shape_app_banner_download_bg)
            }
            // The recommendation fields are copied into an AppInfo with the id turned into a
            // string; the same object goes to the download control and to the navigation bundle.
            val appInfo = AppInfo.newBuilder()
                .setReview(data.review)
                .setId(data.id.toString())
                .setTitle(data.title)
                .setIcon(data.icon)
                .setPackageName(data.packageName)
                .setVersionCode(data.versionCode)
                .setVersionName(data.versionName)
                .setFileSize(data.fileSize)
                .setDownloadUrl(data.downloadUrl).build()
            appDownload.update(appInfo)

            bannerImage.setOnClickListener {
                // Taps that isThrottled(500L) rejects do not navigate.
                if (isThrottled(500L)) return@setOnClickListener

                it.navigationV2("drarotia://launcher/app", Bundle().apply {
                    this.putSerializable("appInfo", appInfo)
                })
            }
        }
    }

}
