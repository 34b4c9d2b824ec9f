/*
 * Adds the light app navigation icon as Glide's error drawable, shown if the requested image fails
 * to load, and returns the builder for chaining.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

/**
 * 导航 App 错误加载器（轻应用）
 */
internal object NavLightAppErrorLoader : (RequestBuilder<*>) -> RequestBuilder<*> {

    override fun invoke(requestBuilder: RequestBuilder<*>): RequestBuilder<*> {
        return requestBuilder.error(R.drawable.svg_icon_nav_light_app)
    }

}
