/*
 * Holds only a lateinit App reference, which must be assigned before it is first read.
 */
package com.drarotia.launcher.service.system.gps

import com.drarotia.launcher.App

class GpsService {
    lateinit var app: App
}
