/*
 * Marker class with no state; only its type reaches subscribers.
 */
package com.drarotia.launcher.base

class EventWallpaperDetailFinish
