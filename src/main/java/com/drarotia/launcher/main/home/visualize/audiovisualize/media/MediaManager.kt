/*
 * Declares an empty MediaManager class; AudioVisualizeView only constructs one.
 */
package com.drarotia.launcher.main.home.visualize.audiovisualize.media

class MediaManager
