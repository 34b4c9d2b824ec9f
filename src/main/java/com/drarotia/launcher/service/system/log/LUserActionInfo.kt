/*
 * Holds one buffer of action text per type; the lateinit map is assigned by AppLogService when it
 * creates its instance.
 */
package com.drarotia.launcher.service.system.log

import java.util.concurrent.ConcurrentHashMap

class LUserActionInfo : IAppLogInfo {
    lateinit var actions: ConcurrentHashMap<String, StringBuffer>
}
