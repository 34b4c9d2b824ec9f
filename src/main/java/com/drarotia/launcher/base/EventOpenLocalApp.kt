package com.drarotia.launcher.base

/**
 * 打开本地app
 *
 */
class EventOpenLocalApp
