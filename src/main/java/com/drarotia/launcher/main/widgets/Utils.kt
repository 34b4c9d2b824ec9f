/*
 * Declares an empty class named Utils, with no members, in this package.
 */
package com.drarotia.launcher.main.widgets

class Utils
