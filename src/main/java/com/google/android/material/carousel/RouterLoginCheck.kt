package com.google.android.material.carousel

import com.drarotia.launcher.service.account.login.AccountService

/**
 * Entry point used by router/RouterUtilsKt. The argument only names the service
 * (AccountService's companion) and is not read.
 */
object RouterLoginCheck {

    /** Whether a user is logged in. */
    @JvmStatic
    fun isLoggedIn(service: Any?): Boolean = AccountService.getInstance().isLoggedIn()
}
