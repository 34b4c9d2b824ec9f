/*
 * Declares a class with only an empty companion object.
 */
package com.drarotia.launcher.main.location.utils

class GpsUtil {
    companion object
}
