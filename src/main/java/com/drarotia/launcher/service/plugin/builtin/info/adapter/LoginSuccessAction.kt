/*
 * Wraps a callback and forwards invoke to it unchanged through Kotlin interface delegation.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

class LoginSuccessAction(
    private val gotoWallpaperSet: () -> Unit
) : () -> Unit by gotoWallpaperSet
