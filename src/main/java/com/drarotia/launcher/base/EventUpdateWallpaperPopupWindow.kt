/*
 * Field-less event class, so subscribers match on its type alone.
 */
package com.drarotia.launcher.base

class EventUpdateWallpaperPopupWindow
