/*
 * Declares an empty class with no fields, constructor parameters or behaviour.
 */
package com.drarotia.launcher.main.themestore.theme.bean

class ThemeOrderStatus
