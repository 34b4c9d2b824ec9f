package com.drarotia.launcher.map

import androidx.annotation.Keep

@Keep
data class AMapBean(
    // 是否是在导航界面
    val navigating: Boolean = false,
    // 导航转向小图标
    val icon: Int = -1,
    // 下一转向路口距离
    val segRemainDis: Int = -1,
    // 前方的名称
    val nextRoadName: String = "",
    // 当前道路名字名称
    val curRoadName: String = "",
    // 剩余距离
    val routeRemainDis: Int = -1,
    // 剩余时间
    val routeRemainTime: Int = -1,
    // 全程距离
    val routeAllDis: Int = -1,
    // 全程时间
    val routeAllTime: Int = -1,
    // 环岛拐弯、转向中的第几个出口
    val roungAboutNum: Int = -1,
    // 速度限制
    val limitSpeed: Int = -1,
    // 当前速度
    val curSpeed: Int = -1
)
