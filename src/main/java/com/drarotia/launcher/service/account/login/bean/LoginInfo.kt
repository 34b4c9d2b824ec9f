/*
 * Wraps one access token string; @Keep stops shrinking from removing or renaming it.
 */
package com.drarotia.launcher.service.account.login.bean

import androidx.annotation.Keep

@Keep
data class LoginInfo(
    val accessToken: String
)
