/*
 * Declares an empty singleton object inside the status bar package.
 */
package com.drarotia.launcher.theme.component.widget.bar

object StatusBarSignalIcons
