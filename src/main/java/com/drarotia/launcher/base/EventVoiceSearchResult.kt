package com.drarotia.launcher.base

/**
 * 语音搜索的结果事件
 *
 */
class EventVoiceSearchResult(
    val searchKey: String
)
