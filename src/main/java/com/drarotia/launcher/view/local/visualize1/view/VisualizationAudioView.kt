/*
 * Custom view that turns FFT magnitudes into animated bars. onMeasure asks the adapter how many
 * samples fit and stores that count on the controller. Each onDraw trims, boosts, scales,
 * optionally mirrors and smooths the latest magnitudes, animates from the previous heights to the
 * new ones, and hands the helper's spectrum to the adapter. Config, adapter, heights and
 * animatorSet live in VisualizationAudioViewHelper, and because onDraw ends with postInvalidate,
 * drawing repeats every frame while the view is enabled.
 */
package com.drarotia.launcher.view.local.visualize1.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import kotlin.math.exp

open class VisualizationAudioView(context: Context?, attrs: AttributeSet?): View(context, attrs, 0, 0), IVisualizationAudioView {
    lateinit var visualizationAudioViewHelper: VisualizationAudioViewHelper

    /**
     * The helper is only built with a non-null context; without one, every access to
     * visualizationAudioViewHelper throws UninitializedPropertyAccessException.
     */
    init {
        if (context != null) {
            visualizationAudioViewHelper = VisualizationAudioViewHelper(context, attrs, 0, view = this)
        }
    }

    final override fun setAdapter(adapter: VisualizationAudioAdapter, context: Context?) {
        visualizationAudioViewHelper.setAdapter(adapter, context)
    }

    final override fun measureSpec(
        widthPieces: Int,
        heightPieces: Int,
        measureWidth: Int,
        measureHeight: Int
    ): VisualizationAudioViewHelper.MeasureData {
        return visualizationAudioViewHelper.measureSpec(widthPieces, heightPieces, measureWidth, measureHeight)
    }

    open var visualizationAudioConfig: VisualizationAudioViewHelper.VisualizationAudioConfig
        get() = visualizationAudioViewHelper.config
        set(config) {
            visualizationAudioViewHelper.config = config
        }

    final override fun onDraw(canvas: Canvas) {
        val helper = visualizationAudioViewHelper
        //获取View
        val animationView = helper.view
        //获取Audio控制器
        val d = helper.audioVisualizerController
        // A disabled view hides itself and returns before postInvalidate, so the redraw loop stops
        // until something else invalidates the view.
        if (!helper.enabled) {
            animationView.visibility = GONE
            return
        }
        // New data is processed only while the helper reports idle; otherwise the adapter just
        // redraws the current spectrum.
        if (helper.animationIdle) {
            //原始FFT频谱
            var beatData = d.value.magnitudes
            // 定义原始FFT前过滤 AFFT频谱
            if(beatData != null && d.value.sampleCount > 0){
                val controller = d.value
                if (beatData != null && controller.sampleCount > 0
                    && beatData.size >= controller.sampleCount + 1) {
                    val bd = controller.magnitudes
                    val temp = FloatArray(controller.sampleCount)
                    System.arraycopy(bd, 1, temp, 0, temp.size)
                    beatData = temp
                }
            }
            //采样点总数|频谱条数
            val sampleCount = d.value.sampleCount
            if (beatData != null && beatData.isNotEmpty() && sampleCount > 0) {
                // Forces the length to sampleCount, zero-padding a short array or cutting a long
                // one.
                if (beatData.size != sampleCount) {
                    if (beatData != null && beatData.isNotEmpty() && sampleCount > 0) {
                        if (beatData.size != sampleCount) {
                            val bd = beatData
                            val temp = FloatArray(sampleCount)
                            if (bd.size < temp.size)
                                System.arraycopy(bd, 0, temp, 0, bd.size)
                            else System.arraycopy(bd, 0, temp, 0, temp.size)
                            beatData = temp
                        }
                    }
                }
            }
            //音频放大倍数
            val frequencyFrom = helper.config.threshold
            if (beatData != null && beatData.isNotEmpty()) {
            // A threshold of 0 skips boosting; otherwise each value at or above 20% of the peak
            // gains peak / value × threshold, so smaller qualifying bars gain more: peak 50,
            // threshold 4 and value 25 give 25 + 2 × 4 = 33, while 8 is below 10 and stays.
            if (frequencyFrom != 0f) {
                // get the highest value in beatData
                var maxBandValue = -1f
                for (f in beatData) if (f > maxBandValue) maxBandValue = f

                // values below 20% of the highest value are left unchanged
                val valueTresholdThreshold: Float = 0.2f * maxBandValue
                for (i in beatData.indices) {
                    val beatdata_i = beatData[i]

                    if ((beatdata_i == 0f) || (beatdata_i < valueTresholdThreshold)) continue

                    // magnify high values
                    beatData[i] += maxBandValue / beatdata_i * frequencyFrom
                }
            }}
            // scale the values and limit them to the maximum
            val magnitude = helper.config.strokeWidth
            // With strokeWidth 5, a value of 33 becomes 165; with duration 200, anything above 40
            // before scaling ends at 200.
            val valueTo = helper.config.duration.toFloat()
            if (beatData != null && beatData.isNotEmpty()) {
                for (i in beatData.indices) {
                    beatData[i] = (beatData[i]*magnitude).coerceAtMost(valueTo)
                }
            }
            // Mirrors the data around the centre, reversed copy first: [a, b, c] becomes [c, b, a,
            // a, b, c], doubling the length, which is why onMeasure halves the sample count in
            // this mode.
            if(helper.config.autoStart && beatData != null && beatData.isNotEmpty()){
                val length = beatData.size
                val temp = FloatArray(length * 2)
                var j = 0
                for (i in length until temp.size) {
                    temp[i] = beatData[j++]
                }
                j = length - 1
                for (i in 0 until length) {
                    temp[i] = beatData[j--]
                }
                beatData = temp
            }
            if (helper.config.loop) {
                // Gaussian smoothing; without an adapter no data is kept
                beatData = if (helper.adapter != null) {
                    // The blur's sigma is speed, with a non-positive speed counted as 1, and the
                    // kernel has about 6 × sigma taps rounded up to odd: speed 1.5 gives 9 taps,
                    // speed 1 gives 7, and the weights are normalized to sum to 1.
                    var aafftStep = animationView.visualizationAudioConfig.speed
                    if (aafftStep <= 0f) aafftStep = 1f
                    if(beatData!=null){
                        if(beatData.isEmpty()) beatData else{
                            val filtered = FloatArray(beatData.size)
                            val dr = 6f
                            var kernelsize = (dr * aafftStep).toInt()
                            if (kernelsize % 2 == 0) {
                                kernelsize++
                            }
                            val kernel = DoubleArray(kernelsize)
                            var sum = 0.0
                            val mid = kernel.size / 2
                            for (i in -mid..mid) {
                                kernel[i + mid] = exp((-(i * i).toDouble() / (2.0 * aafftStep * aafftStep)))
                                sum += kernel[i + mid]
                            }
                            for (i in kernel.indices) {
                                kernel[i] = kernel[i] / sum
                            }
                            for (i in filtered.indices) {
                                filtered[i] = 0f
                                for (j in -mid..mid) {
                                    // Neighbours past either end are skipped without
                                    // renormalizing, so edge values come out lower than interior
                                    // ones of the same level.
                                    if (i + j < 0 || i + j >= beatData.size) {
                                        continue
                                    }

                                    filtered[i] += (beatData[i + j] * kernel[j + mid]).toFloat()
                                }
                            }

                            filtered
                        }
                    } else beatData
                } else null
            }

            val frequencyDataInt = beatData
            val oldHeights = helper.heights
            // The first frame, or any frame without data, stores the new heights directly with no
            // animation.
            if (oldHeights == null || oldHeights.isEmpty() || frequencyDataInt == null || frequencyDataInt.isEmpty()) {
                helper.heights = frequencyDataInt
            } else {
                var oldData: FloatArray = oldHeights
                val newData = frequencyDataInt
                // Old heights are zero-padded or cut to the new length so every animator has a
                // start value.
                if (oldData.size != newData.size) {
                    val length = newData.size
                    if (oldData.isNotEmpty() && length > 0) {
                        if (oldData.size != length) {
                            val bd = oldData
                            val temp = FloatArray(length)
                            if (bd.size < temp.size) {
                              System.arraycopy(bd, 0, temp, 0, bd.size)
                            }else {
                              System.arraycopy(bd, 0, temp, 0, temp.size)
                            }
                            oldData = temp
                        }
                    }
                }
                var animatorSet = helper.animatorSet
                // The running transition is stopped so it no longer updates before the new set
                // starts.
                if (animatorSet != null && animatorSet.isRunning) {
                    animatorSet.cancel()
                    animatorSet.end()
                }
                animatorSet = initAnimationIdleAnimatorSet(helper, oldData, frequencyDataInt)
                helper.animatorSet = animatorSet
                animatorSet!!.start()
                // heights becomes the target, so the next frame animates from it even if this
                // transition is cut short.
                helper.heights = frequencyDataInt
            }
        }
        val adapter = helper.adapter
        adapter?.draw(canvas, helper.spectrum, animationView)
        animationView.visibility = View.VISIBLE
        // Requesting another frame here keeps processing and animation running continuously.
        animationView.postInvalidate()
    }

    /**
     * Builds one ValueAnimator per bar, from startValue[i] to magnitude[i], all played together
     * over 60 ms with the configured interpolator. startValue must be at least as long as
     * magnitude, which the resizing in onDraw ensures, and each update listener gets a shared
     * spectrum array and its index.
     */
    private fun initAnimationIdleAnimatorSet(helper: VisualizationAudioViewHelper, startValue: FloatArray, magnitude: FloatArray): AnimatorSet {
        val spectrum = FloatArray(magnitude.size)
        val animatorSet = AnimatorSet()
        helper.animatorSet = animatorSet

        val listAnimator = Array(magnitude.size){i ->
            val valueAnimator = ValueAnimator.ofFloat(startValue[i], magnitude[i])
            valueAnimator.addUpdateListener(SpectrumUpdateListener(spectrum, i, helper))
            valueAnimator
        }

        animatorSet.playTogether(*listAnimator)
        animatorSet.duration = 60
        animatorSet!!.interpolator = helper.config.interpolator
        animatorSet!!.addListener(AnimatorStateListener(helper))
        return animatorSet
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (getContext() == null) {
            setMeasuredDimension(0, 0)
        }
        val helper = visualizationAudioViewHelper
        if (helper.adapter == null) {
            // Measuring without an adapter throws, so setAdapter must be called before the first
            // layout pass.
            throw AudioException("Is not set adapter")
        }
        val VisualizationAudioConfig = helper.config
        val measureData = helper.measureSpec(widthMeasureSpec, heightMeasureSpec, VisualizationAudioConfig.measureWidth, VisualizationAudioConfig.measureHeight)
        val maxSamples = Math.min(helper.adapter!!.computeSampleCount(measureData.measureWidth, measureData.measureHeight, helper.view), 1023)
        // In mirrored mode only half plus one samples are requested: a 1000 px wide
        // StraightSideAdapter yields 40, which becomes 21 and later mirrors to 42 bars. This count
        // also limits the bins the controller fills.
        helper.audioVisualizerController.value.sampleCount = if (helper.config.autoStart) 1 + maxSamples / 2 else maxSamples
    }
}
