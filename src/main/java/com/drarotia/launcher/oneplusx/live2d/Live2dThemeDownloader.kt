/*
 * Declares a class with no fields, constructor parameters or methods of its own.
 */
package com.drarotia.launcher.oneplusx.live2d

class Live2dThemeDownloader
