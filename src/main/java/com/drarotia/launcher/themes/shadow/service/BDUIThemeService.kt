package com.drarotia.launcher.themes.shadow.service

import com.tencent.shadow.dynamic.host.PluginProcessService

/**
 * 插件主题的插件进程服务
 */
class BDUIThemeService : PluginProcessService()
