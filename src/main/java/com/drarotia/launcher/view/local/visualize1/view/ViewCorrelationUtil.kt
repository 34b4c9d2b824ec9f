/*
 * Declares a class with no members besides Kotlin's implicit public no-argument constructor.
 */
package com.drarotia.launcher.view.local.visualize1.view

class ViewCorrelationUtil {

}
