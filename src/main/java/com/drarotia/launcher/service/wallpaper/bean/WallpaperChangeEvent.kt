/*
 * Empty marker class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.drarotia.launcher.service.wallpaper.bean

class WallpaperChangeEvent
