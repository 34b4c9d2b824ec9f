/*
 * Declares ViewCache with a nested CacheEntry class, neither with any members.
 */
package com.drarotia.launcher.themes.draggable.util

class ViewCache {
    class CacheEntry()
}
