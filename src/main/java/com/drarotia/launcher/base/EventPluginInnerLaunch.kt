package com.drarotia.launcher.base

/**
 * 插件 内部启动
 */
class EventPluginInnerLaunch(
    // What to open, e.g. "ACTION_OPEN_APP_LIST"; null for a plain launch.
    val action: String? = null
)
