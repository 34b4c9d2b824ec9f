/*
 * Shared state for HelperVisualizerCallback: the view that receives spectra, and a bar count the
 * callback may reset.
 */
package com.drarotia.launcher.view.local.visualize2.visualize

import com.drarotia.launcher.view.local.visualize2.view.AudioVisualizeView

class VisualizerHelper {
    var visualizeView: AudioVisualizeView? = null
    var barCount: Int = 0
}
