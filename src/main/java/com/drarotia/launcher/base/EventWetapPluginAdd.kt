package com.drarotia.launcher.base

/**
 * Wetap 插件 新增
 *
 */
class EventWetapPluginAdd
