/*
 * Shared state linking the active Visualizer, the receiving view and the band count, which the
 * view sets and the listener clamps.
 */
package com.drarotia.launcher.main.home.visualize.audiovisualize.visualize

import android.media.audiofx.Visualizer

import com.drarotia.launcher.main.home.visualize.audiovisualize.view.AudioVisualizeView

class VisualizerHelper {

    var visualizer: Visualizer? = null
    var view: AudioVisualizeView? = null
    var bandCount = 0

}
