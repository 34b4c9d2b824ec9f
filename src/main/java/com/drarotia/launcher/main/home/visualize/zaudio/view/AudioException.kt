package com.drarotia.launcher.main.home.visualize.zaudio.view

/**
 * 异常
 *
 */
class AudioException(
    private val msg: String? = null,
    private val throwable: Throwable? = null,
) : Exception(
    msg, throwable
)
