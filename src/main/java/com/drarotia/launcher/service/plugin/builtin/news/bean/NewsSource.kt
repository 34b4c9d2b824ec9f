/*
 * Lists the news sources, each paired with the lowercase string key it carries.
 */
package com.drarotia.launcher.service.plugin.builtin.news.bean

enum class NewsSource(val source: String) {
    Weibo("weibo"),
    Baidu("baidu"),
    TouTiao("toutiao"),
    DouYin("douyin"),
    KuaiShou("kuaishou"),
    FANQIENOVEL("fanqienovel");
}
