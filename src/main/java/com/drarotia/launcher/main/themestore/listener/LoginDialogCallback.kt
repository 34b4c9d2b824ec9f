/*
 * Login dialog callback; implementers must supply onLogin.
 */
package com.drarotia.launcher.main.themestore.listener

/**
 * @description: 登录
 */
interface LoginDialogCallback {

    /**
     * Empty default body, so overriding close is optional.
     */
    fun close(){}


    fun onLogin()
}
