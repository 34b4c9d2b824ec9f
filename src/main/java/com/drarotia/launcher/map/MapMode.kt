/*
 * Declares MapMode as an empty class with no fields, methods or state.
 */
package com.drarotia.launcher.map

class MapMode
