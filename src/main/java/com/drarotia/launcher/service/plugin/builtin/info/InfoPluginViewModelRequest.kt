/*
 * Fetches from the service looked up for f_2 and hands the result's infoNewsList to d.j.
 */
package com.drarotia.launcher.service.plugin.builtin.info

import com.sf.base.InfoNewsOuterClass
import u3.a_2
import w3.f_2

/**
 * 请求新闻资讯数据
 */
suspend fun InfoPluginViewModel.requestInfo() {
    val service = a_2.a_3.a(f_2::class.java) as f_2

    val infoNews = service.a()
    // If B0 returns null, d.j receives null instead of a list.
    d.j(
        (a2.b_2.B0(infoNews) as InfoNewsOuterClass.InfoNewsList?)?.infoNewsList
    )
}
