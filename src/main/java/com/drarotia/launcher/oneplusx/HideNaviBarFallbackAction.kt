/*
 * A private no-argument action with an empty body; calling it does nothing.
 */
package com.drarotia.launcher.oneplusx

private val HideNaviBarFallbackAction: () -> Unit = {}
