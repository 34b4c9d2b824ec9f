/*
 * Declares one method for handing over a spectrum, which may be null, together with a signal flag.
 */
package com.drarotia.launcher.view.local.visualize2.visualize

interface VisualizeCallback {
    fun onSpectrum(spectrum: FloatArray?, hasSignal: Boolean)
}
