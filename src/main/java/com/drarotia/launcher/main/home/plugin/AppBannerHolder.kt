/*
 * Binds a page that holds one banner item. It loads the item's image into the holder's ImageView
 * and opens the item's package on tap.
 */
package com.drarotia.launcher.main.home.plugin

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.home.plugin.bean.AppActivityItem

class AppBannerHolder(itemView: ImageView) :
    BaseAppHolder(itemView) {
    private val bannerImage: ImageView = itemView

    override fun bindItems(appActivityItems: List<AppActivityItem>) {
        // Only the first item is used. An empty list throws here, and the adapter's runCatching in
        // onBindView absorbs that.
        appActivityItems[0].let {
            bannerImage.apply {
                // The image is center-cropped first, and then its corners are rounded by 16 dp
                // converted to pixels.
                Glide.with(context)
                    .load(it.banner)
                    .transform(CenterCrop(), RoundedCorners(context.dpToPx(16)))
                    .into(this)
                setOnClickListener { _ ->
                    if (isThrottled(500L)) return@setOnClickListener
                    openApp(it.package_name)
                }
            }
        }
    }
}
