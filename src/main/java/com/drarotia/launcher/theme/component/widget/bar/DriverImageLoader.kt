/*
 * Sets Glide's error drawable for the drive button from the driving flag. While driving, the
 * fallback is the home icon; otherwise it is the drive icon.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

/**
 * 驾驶图标加载器
 */
internal class DriverImageLoader(private val isDrive: Boolean) : (RequestBuilder<*>) -> RequestBuilder<*> {

    override fun invoke(requestBuilder: RequestBuilder<*>): RequestBuilder<*> {
        return if (isDrive) {
            requestBuilder.error(R.drawable.svg_icon_nav_home)
        } else {
            requestBuilder.error(R.drawable.svg_icon_nav_drive)
        }
    }

}
