package com.google.android.material.carousel

import com.drarotia.launcher.service.account.login.AccountService

/**
 * Short-named entry point used by router/RouterUtilsKt. The argument only names the service
 * (AccountService's companion) and is not read.
 */
object a_2 {

    /** Whether a user is logged in. */
    @JvmStatic
    fun E(service: Any?): Boolean = AccountService.getInstance().isLoggedIn()
}
