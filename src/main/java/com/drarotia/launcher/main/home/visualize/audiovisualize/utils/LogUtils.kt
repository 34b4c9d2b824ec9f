/*
 * Declares an empty LogUtils class with no members or behaviour.
 */
package com.drarotia.launcher.main.home.visualize.audiovisualize.utils

class LogUtils
