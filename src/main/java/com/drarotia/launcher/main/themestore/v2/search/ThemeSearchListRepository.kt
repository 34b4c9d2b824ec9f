package com.drarotia.launcher.main.themestore.v2.search

/**
 * Declares an empty class that has no members, properties or behaviour.
 */
class ThemeSearchListRepository
