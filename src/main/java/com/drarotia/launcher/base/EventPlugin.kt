package com.drarotia.launcher.base

/**
 * 插件事件传递
 *
 * @param payload 消息负载（可选）
 */
class EventPlugin(val payload: Any? = null)
