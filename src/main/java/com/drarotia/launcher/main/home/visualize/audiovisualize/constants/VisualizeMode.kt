/*
 * Declares an empty VisualizeMode class with no members or behaviour.
 */
package com.drarotia.launcher.main.home.visualize.audiovisualize.constants

class VisualizeMode
