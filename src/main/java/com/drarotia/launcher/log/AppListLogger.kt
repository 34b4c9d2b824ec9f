package com.drarotia.launcher.log

/**
 * App 列表日志工具
 */
object AppListLogger
