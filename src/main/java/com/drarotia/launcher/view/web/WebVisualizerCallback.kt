/*
 * Forwards VisualizeManager captures to a VisualizeWebView's page while its visualizing flag is
 * set. Raw waveform bytes go only to pages without a built-in style, and FFT magnitudes go to all.
 * FFT data becomes fftSize magnitudes, which are stored on the view and posted to the main thread.
 * Each post is tagged with the load generation, so it is dropped once the page has changed.
 */
package com.drarotia.launcher.view.web

import android.media.audiofx.Visualizer
import com.drarotia.launcher.VisualizeManager
import kotlin.math.abs
import kotlin.math.hypot

class WebVisualizerCallback(val webView: VisualizeWebView) : VisualizeManager.OnDataCaptureCallback {
    override fun onWaveFormDataCapture(visualizer: Visualizer, waveform: ByteArray) {
        if (webView.visualizing && webView.style == null) {
            val data = waveform.contentToString()
            webView.evaluateJavascript("window.updateWave($data)", null)
        }
    }

    override fun onFftDataCapture(visualizer: Visualizer, fft: ByteArray) {
        if (webView.visualizing) {
            val n = fft.size / 2
            val spectrum = FloatArray(n + 1)
            spectrum[0] = abs(fft[1].toInt()).toFloat()
            // A 1024-byte capture gives n = 512, so an fftSize outside 1..512 becomes 512.
            if (webView.fftSize !in 1..n) webView.fftSize = n
            var idx = 1
            var fftIdx = 2
            // With fftSize 256, this reads pairs starting at bytes 2 through 510, 255 pairs in
            // all.
            while (fftIdx < webView.fftSize * 2) {
                spectrum[idx] = hypot(fft[fftIdx].toDouble(), fft[fftIdx + 1].toDouble()).toFloat()
                spectrum[++idx] = abs(spectrum[idx])
                fftIdx += 2
            }
            webView.spectrum = spectrum
            val data = spectrum.contentToString()
            val gen = webView.loadGeneration
            webView.post { if (webView.loadGeneration == gen) webView.evaluateJavascript("window.updateFFT($data)", null) }
        }
    }
}
