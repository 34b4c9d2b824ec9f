/*
 * Defines a class with no properties or functions, so its instances carry no state.
 */
package com.drarotia.launcher.view.local.visualize2.constants

class VisualizeMode {

}
