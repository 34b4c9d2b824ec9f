/*
 * Hook that runs before id-based navigation. It keeps the list of login-gated router strings and
 * records a history action for selected destinations, without changing where navigation goes.
 */
package com.drarotia.launcher.router

import android.content.Context
import android.os.Bundle
import com.drarotia.launcher.R
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService

class RouterIntercept {

  /**
   * Matched with contains, so any router that includes one of these, such as one with a query
   * suffix, counts as login-gated.
   */
  val loginRequiredRouters = arrayListOf<String>(
    "drarotia://launcher/backup",
    "drarotia://launcher/backup/restore",
    "drarotia://launcher/inbox",
  )

  fun interceptNavigation(
    context: Context,
    destination: Int,
    args: Bundle?
  ): Pair<Int, Bundle?> {
    if (destination == R.id.appStoreFragment || destination == R.id.settingFragment) {
      // obtains the local app service instance
      LocalAppService.instance
      val key = when (destination) {
        R.id.appStoreFragment -> "local_app_appstore"
        R.id.lightAppStoreFragment -> "local_app_light_appstore"
        R.id.settingFragment -> "local_app_sf_setting"
        else -> null
      }
      if (key != null) {
        AppHistoryService.instance.saveAction(key)
      }
    }
    // Destination and arguments are always returned unchanged; only the history side effect
    // varies.
    return Pair(destination, args)
  }
}
