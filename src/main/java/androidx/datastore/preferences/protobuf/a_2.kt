package androidx.datastore.preferences.protobuf

import com.drarotia.launcher.service.account.login.AccountService

/**
 * Short-named entry point used by the info plugin's item clicks. The argument only names the
 * service (AccountService's companion) and is not read.
 */
object a_2 {

    /** Whether a user is logged in. */
    @JvmStatic
    fun z(service: kotlin.Any?): Boolean = AccountService.getInstance().isLoggedIn()
}
