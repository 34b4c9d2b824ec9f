/*
 * Glide option that shows the shape_rectangle_r16_black_30 drawable when an image load fails.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

/**
 * 设置数据请求出错时的占位图
 */
internal object ShapeRectangleError : Function1<RequestBuilder<*>, RequestBuilder<*>> {
    /**
     * As a Function1, it can be passed as a builder lambda.
     */
    override fun invoke(requestBuilder: RequestBuilder<*>): RequestBuilder<*> {
        return requestBuilder.error(R.drawable.shape_rectangle_r16_black_30)
    }
}
