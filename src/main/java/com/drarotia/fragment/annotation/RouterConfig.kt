/*
 * Serializable value holding a route's name, class name and orientation integer.
 */
package com.drarotia.fragment.annotation

import java.io.Serializable

data class RouterConfig(
    val name: String, // 路由名称
    val clazzName: String, // 类名
    val orientation: Int, // 屏幕方向
) : Serializable
