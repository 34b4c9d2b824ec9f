/*
 * Holds a single LocalAppInfo, set at construction, as a read-only property.
 */
package com.drarotia.launcher.main.startplan

import com.drarotia.launcher.service.local.bean.LocalAppInfo

class EventAddStartPlanApp(app: LocalAppInfo) {
    val appInfo: LocalAppInfo = app
}
