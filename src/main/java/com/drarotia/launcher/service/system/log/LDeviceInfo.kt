/*
 * Implements IAppLogInfo with no members of its own, so it carries only the inherited write.
 */
package com.drarotia.launcher.service.system.log

class LDeviceInfo : IAppLogInfo
