/*
 * Feeds FFT captures from VisualizeManager to the AudioVisualizeView held by a shared
 * VisualizerHelper, and ignores waveform captures. Since loadFlag is fixed at false, each FFT
 * capture ends in onSpectrum(null, false). The other branch turns byte pairs into magnitudes and
 * clamps the helper's barCount to the bins on offer. It then hands the view an array twice
 * barCount long, mirrored about its middle.
 */
package com.drarotia.launcher.view.local.visualize2.visualize

import android.media.audiofx.Visualizer
import com.drarotia.launcher.VisualizeManager
import kotlin.math.abs
import kotlin.math.hypot

class HelperVisualizerCallback(private val helper: VisualizerHelper) :
    VisualizeManager.OnDataCaptureCallback {
    override fun onWaveFormDataCapture(visualizer: Visualizer, waveform: ByteArray) {
    }

    override fun onFftDataCapture(visualizer: Visualizer, fft: ByteArray) {
        val loadFlag = false
        if (loadFlag) {
            try {
                val binCount = (fft.size - 2) / 2
                val spectrum = FloatArray(fft.size / 2 + 1)
                spectrum[0] = abs(fft[2].toInt()).toFloat()

                // A barCount outside 1..binCount, including the starting 0, is replaced by
                // binCount and kept in the shared helper for later captures; a 1024-byte capture
                // gives binCount (1024 - 2) / 2 = 511.
                if (helper.barCount !in 1..binCount) helper.barCount = binCount

                var hasSignal = false
                var magnitudeIdx = 1
                var fftIdx = 2
                // Runs barCount times over byte pairs starting at index 2. With barCount 4 it
                // reads 2, 4, 6 and 8, filling spectrum[1..4].
                while (fftIdx < helper.barCount * 2 + 1) {
                    spectrum[magnitudeIdx] =
                        hypot(fft[fftIdx].toDouble(), fft[fftIdx + 1].toDouble()).toFloat()

                    if (spectrum[magnitudeIdx++] != 0f) hasSignal = true

                    spectrum[magnitudeIdx] = abs(spectrum[magnitudeIdx])

                    fftIdx += 2
                }

                // Left half holds the bars in reverse order, right half in order.
                val magnitude = FloatArray(helper.barCount * 2)
                for (i in 0..<helper.barCount) {
                    magnitude[i] = spectrum[helper.barCount - i - 1]
                }
                for (i in 0..<helper.barCount) {
                    magnitude[helper.barCount + i] = spectrum[i]
                }

                helper.visualizeView?.onSpectrum(magnitude, hasSignal)
            } catch (ignore: Throwable) {
            }
        } else {
            helper.visualizeView?.onSpectrum(null, false)
        }
    }
}
