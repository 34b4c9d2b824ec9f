package androidx.datastore.preferences.protobuf

import com.drarotia.launcher.service.account.login.AccountService

/**
 * Entry point used by the info plugin's item clicks. The argument only names the
 * service (AccountService's companion) and is not read.
 */
object InfoLoginCheck {

    /** Whether a user is logged in. */
    @JvmStatic
    fun isLoggedIn(service: kotlin.Any?): Boolean = AccountService.getInstance().isLoggedIn()
}
