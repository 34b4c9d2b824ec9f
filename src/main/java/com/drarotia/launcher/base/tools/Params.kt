package com.drarotia.launcher.base.tools

/**
 * 通用参数配置
 */
object Params
