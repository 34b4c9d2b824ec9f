/*
 * An empty internal class with no members or behaviour.
 */
package com.drarotia.launcher.main.home.visualize.zaudio.view

internal class  ViewCorrelationUtil {

}
