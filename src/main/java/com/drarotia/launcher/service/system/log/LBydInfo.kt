/*
 * Adds nothing to IAppLogInfo; AppLogService uses an instance only to call the inherited write.
 */
package com.drarotia.launcher.service.system.log

class LBydInfo : IAppLogInfo
