/*
 * Glide option that shows the disabled temperature-minus icon when an image load fails.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

/**
 * 设置数据请求出错时的占位图
 */
internal object TemperatureMinusDisableError : Function1<RequestBuilder<*>, RequestBuilder<*>> {
    override fun invoke(requestBuilder: RequestBuilder<*>): RequestBuilder<*> {
        // WindMinusDisableError sets this same error drawable.
        return requestBuilder.error(R.drawable.svg_icon_u_tab_pro_air_condition_minus_disable)
    }
}
