package com.drarotia.launcher.service.account.login.ex

import android.content.Context
import android.os.Bundle
import android.view.View
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService

/**
 * When logged out, this opens the login screen and never runs nextAction.
 */
fun Context.checkLogin(nextAction: ((() -> Unit))? = null) {
    if (AccountService.getInstance().isLoggedIn()) {
        nextAction?.invoke()
    } else {
        // keyLoginAutoFinish is passed as true on every login request from here.
        navigationV2("drarotia://launcher/login", Bundle().apply {
            putBoolean("keyLoginAutoFinish", true)
        })
    }
}

fun View.checkLogin(nextAction: ((() -> Unit))? = null) {
    context.checkLogin(nextAction)
}

/** The same login gate as [checkLogin], under the name the store's views call. */
fun View.checkLoginView(nextAction: (() -> Unit)? = null) = checkLogin(nextAction)

/** The login gate for an action: runs it when logged in, else opens the login screen. */
fun Context.requireLogin(action: () -> Unit) = checkLogin(action)
