/*
 * Keeps the latest FFT magnitudes and a bin limit, sampleCount, in public fields, and builds a
 * capture callback that fills them from Android Visualizer FFT bytes.
 */
package com.drarotia.launcher.view.local.visualize1.view

import android.content.Context
import android.media.audiofx.Visualizer
import com.drarotia.launcher.VisualizeManager

class AudioVisualizerController(context: Context){
    private var mLoadFlag:Boolean = false
    var magnitudes:FloatArray? = null
    var sampleCount:Int = 0

    private fun initVisualizerCallback() = object : VisualizeManager.OnDataCaptureCallback {

        override fun onWaveFormDataCapture(visualizer: Visualizer, waveform: ByteArray) {
        }

        override fun onFftDataCapture(visualizer: Visualizer, fft: ByteArray) {
            // Captures are ignored while mLoadFlag is false.
            if (!mLoadFlag) return

            // Any exception inside is caught and dropped, so a failed capture leaves magnitudes as
            // last assigned.
            kotlin.runCatching {
                val half = fft.size / 2
                magnitudes = FloatArray(half + 1)
                // Slot 0 takes the absolute value of byte 1, and later slots take the hypot of
                // each real and imaginary byte pair, starting at byte 2.
                magnitudes!![0] = Math.abs(fft[1].toFloat())

                var i:Int =1
                // keep the sample count within the available FFT bins
                if (((sampleCount < 1) || (sampleCount > half))) {
                    sampleCount = half
                }

                var j:Int =2
                while (j < (sampleCount * 2)) {
                    magnitudes!![i] = Math.hypot(
                        fft[j].toDouble(),
                        fft[j + 1].toDouble()
                    ).toFloat()
                    j += 2
                    i++
                    magnitudes!![i] = Math.abs(magnitudes!![i])
                }
            }
        }
    }


    companion object{
        var instance:AudioVisualizerController? = null
    }

}
