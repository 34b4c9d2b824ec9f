/*
 * Turns each FFT capture into a magnitude array mirrored around its centre and passes it to the
 * helper's view. Waveform captures are ignored.
 */
package com.drarotia.launcher.main.home.visualize.audiovisualize.visualize

import android.media.audiofx.Visualizer
import kotlin.math.abs
import kotlin.math.hypot

class FftCaptureListener(private val helper: VisualizerHelper) : Visualizer.OnDataCaptureListener {

    override fun onFftDataCapture(visualizer: Visualizer, fft: ByteArray, samplingRate: Int) {
        try {
            // After the first two bytes, the data comes in real/imaginary pairs; a 1024-byte
            // capture gives (1024-2)/2=511 pairs.
            val mBandCount=(fft.size-2)/2
            val mFftData= FloatArray(fft.size/2+1)
            var mVisible=false
            var j=1
            mFftData[0]= kotlin.math.abs(fft[2].toInt().toFloat())
            // A count that is unset or larger than the capture provides is clamped to every
            // available pair and written back to the helper.
            if(helper.bandCount <=0 || helper.bandCount >mBandCount){
                helper.bandCount = mBandCount
            }
            var i=2
            while (i < helper.bandCount*2+1){
                // This is the magnitude of one pair; for example, bytes 3 and 4 give 5.
                mFftData[j]= hypot(fft[i].toDouble(),fft[i+1].toDouble()).toFloat()
                if(mFftData[j] !=0.0f){
                    mVisible=true
                }
                i+=2
                mFftData[++j] = abs(mFftData[j])
            }
            // The first half is filled in reverse and the second half in order. A band count of 3
            // gives [m2,m1,m0,m0,m1,m2], so the lowest bins meet in the middle.
            val fftData = FloatArray(helper.bandCount * 2)
            for (n in 0 until helper.bandCount){
                fftData[n] = mFftData[helper.bandCount -n-1]
            }
            for (n in 0 until helper.bandCount){
                fftData[helper.bandCount +n] = mFftData[n]
            }
            helper.view?.onSpectrumUpdate(fftData, mVisible)
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    override fun onWaveFormDataCapture(visualizer: Visualizer, fft: ByteArray, samplingRate: Int) {
    }
}
