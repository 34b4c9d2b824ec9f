/*
 * Turns FFT data from an Android Visualizer into animated bars drawn by a pluggable adapter.
 * onMeasure asks the adapter for a bar count and stores the matching bin count in the shared
 * controller. start() creates the Visualizer when RECORD_AUDIO is granted, and its capture
 * callback fills the controller's magnitudes and calls an invalidator that shows or hides the
 * view. Each onDraw windows, boosts, scales, mirrors and smooths those magnitudes, then animates
 * from the previous heights toward them before the adapter draws. An adapter must be set before
 * the first measure.
 */
package com.drarotia.launcher.main.home.visualize.zaudio.view

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import android.Manifest
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max

/**
 * 音频可视化视图
 *
 */
open class VisualizationAudioView
/**
 * 构造函数
 *
 * @param context 上下文
 * @param attrs 属性
 */ constructor(
    context: Context?,
    attrs: AttributeSet?,
) : View(context, attrs, 0, 0), IVisualizationAudioView {

    /**
     * 帮手
     */
    private lateinit var helper: VisualizationAudioViewHelper

    // Without a context the helper stays uninitialised, and any later call that reads it throws.
    init {
        if (context != null) {
            helper = VisualizationAudioViewHelper(context, attrs, 0, view = this)
        }
    }

    /**
     * 设置程序
     *
     * @param adapter 适配器
     */
    final override fun setAdapter(adapter: VisualizationAudioAdapter, context: Context?) {
        helper.setAdapter(adapter, context)
    }

    /**
     * 度量规格
     *
     * @param widthMeasureSpec 测量宽度
     * @param heightMeasureSpec 高度测量规格
     * @param riseDuration 上升时长
     * @param fallDuration 下跌时间
     * @return 衡量数据 [VisualizationAudioViewHelper.MeasureData]
     */
    final override fun measureSpec(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        riseDuration: Int,
        fallDuration: Int,
    ): VisualizationAudioViewHelper.MeasureData {
        return helper.measureSpec(widthMeasureSpec, heightMeasureSpec, riseDuration, fallDuration)
    }

    /**
     * *****************************************************Other**********************************************************
     * 开始
     */
    fun start() {
        // The capture setup below runs only when RECORD_AUDIO is granted. The offset, invalidator
        // and enabled flag after the when block are set either way.
        val controller = helper.audioVisualizerController
        if (controller != null) {
            when {
                ContextCompat.checkSelfPermission(
                    controller.context,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // Releases any Visualizer from an earlier start before creating a new one on
                    // the shared audio session.
                    if (controller.visualizer != null) {
                        controller.visualizer?.release()
                    }
                    controller.visualizer = null
                    controller.visualizer = Visualizer(AudioVisualizerController.audioSession)
                    // The Visualizer must be disabled while its capture size changes, and the
                    // largest supported size is used to get the most bins.
                    controller.visualizer?.enabled = false
                    controller.visualizer?.captureSize =
                        Visualizer.getCaptureSizeRange()[1]
                    println("captureSize = ${controller.visualizer?.captureSize}")
                    println("maxCaptureRate = ${Visualizer.getMaxCaptureRate()}")
                    // Requests only FFT data, at the maximum capture rate.
                    controller.visualizer?.setDataCaptureListener(
                        object : Visualizer.OnDataCaptureListener {

                            override fun onWaveFormDataCapture(
                                visualizer: Visualizer,
                                waveform: ByteArray,
                                samplingRate: Int,
                            ) {
                            }

                            override fun onFftDataCapture(
                                visualizer: Visualizer,
                                fft: ByteArray,
                                samplingRate: Int,
                            ) {
                                // runCatching drops any exception, so a failing capture ends this
                                // callback without reaching the invalidator.
                                kotlin.runCatching {
                                    //如果这个数字为10，那么你发送的这个10个字节的数组是前五个真实+虚数对
                                    var active = false
                                    // A fresh array is made for each capture; with 1024 FFT bytes
                                    // it has 513 slots. Slot 0 gets the absolute value of byte 1,
                                    // and each real/imaginary pair from byte 2 onward fills the
                                    // slots from 1 upward.
                                    controller.fftMagnitudes =
                                        FloatArray((fft.size / 2).plus(1))
                                    controller.fftMagnitudes?.let { magnitudes ->
                                        magnitudes[0] = abs(fft[1].toInt()).toFloat()
                                        // A binCount outside 1 to half the byte count, such as 0
                                        // before the first measure, is reset to that half.
                                        if (controller.binCount in 1..(fft.size / 2)) {
                                        } else {
                                            controller.binCount = fft.size / 2
                                        }
                                        // 遍历改变，只是到offset+binCount
                                        var n = 1
                                        var i = 2
                                        // Only pairs up to bin offset+binCount are computed. With
                                        // offset 3 and binCount 21 the limit is 48, so i runs from
                                        // 2 to 46 and fills slots 1 to 23, while the rest stay 0.
                                        while (i < minOf((controller.offset + controller.binCount) * 2, fft.size)) {
                                            magnitudes[n] = Math.hypot(
                                                fft[i].toDouble(),
                                                fft[i + 1].toDouble()
                                            ).toFloat()
                                            // Any nonzero magnitude marks the capture active,
                                            // which the invalidator uses to decide whether to show
                                            // the view.
                                            if (magnitudes[n] != 0f) {
                                                active = true
                                            }
                                            n++
                                            i += 2
                                            magnitudes[n] = abs(magnitudes[n])
                                        }
                                    }
                                    if (controller.invalidator != null) {
                                        controller.invalidator?.invoke(controller.fftMagnitudes, active)
                                    }
                                    controller.fftListener?.invoke(controller.fftMagnitudes, fft)
                                }
                            }
                        },
                        Visualizer.getMaxCaptureRate(),
                        false,
                        true
                    )
                    controller.visualizer?.enabled = true
                }
            }
            // This is set after the Visualizer is enabled, so early captures use the previous
            // offset and skip the invalidator if none is assigned yet. The config's barColor
            // becomes the first bin onDraw copies, never below 0.
            helper.audioVisualizerController.offset = max(helper.config.barColor, 0)
            // 有数据时显示并刷新视图，否则隐藏
            helper.audioVisualizerController.invalidator = { _, active ->
                val view = helper.view
                if (!active) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    view.invalidate()
                }
            }
            // While enabled is true, onDraw keeps posting redraws, and this invalidate starts that
            // loop.
            helper.enabled = true
            helper.view.invalidate()
        }


    }

    /**
     * 停止
     */
    fun stop() {
        LogUtils.d("VisualAudio__Stop____")
        val controller = helper.audioVisualizerController
        if (controller != null) {
            // The listener is cleared before release so the callback stops feeding magnitudes and
            // the invalidator.
            controller.visualizer?.setDataCaptureListener(
                null,
                Visualizer.getMaxCaptureRate() / 2,
                false,
                false
            )
            controller.visualizer?.release()
        }
        AudioVisualizerController.instance = null
        // With enabled false, the next onDraw hides the view and stops posting redraws.
        helper.enabled = false
        helper.view.invalidate()
    }

    /**
     * 可视化音频配置
     */
    open var visualizationAudioConfig: VisualizationAudioViewHelper.VisualizationAudioConfig
        get() = helper.config
        set(config) {
            // Assigning swaps the whole object, whereas adapters such as StraightSideAdapter
            // mutate the current one through the getter.
            helper.config = config
        }


    /**
     * 在画上
     *
     * @param canvas 画布
     */
    final override fun onDraw(canvas: Canvas) {
        val view = helper.view
        // Magnitude processing happens only when the helper reports its animation idle. Otherwise
        // only the final draw runs, using the heights the helper already holds.
        if (helper.animationIdle) {
            val controller = helper.audioVisualizerController
            var values = controller.fftMagnitudes
            // Copies a window of binCount slots starting at offset; for example, offset 3 and
            // binCount 21 take slots 3 to 23. If the array is too short, the whole array is used.
            if (controller.binCount > 0 && values != null && values.size >= controller.offset + controller.binCount) {
                values = FloatArray(controller.binCount)
                System.arraycopy(
                    controller.fftMagnitudes!!,
                    controller.offset,
                    values,
                    0,
                    values.size
                )
            }
            val binCount = helper.audioVisualizerController.binCount
            // Pads with zeros or truncates so that exactly binCount values go on.
            if (!values.isNullOrEmpty() && binCount > 0 && values.size != binCount) {
                val floatArray = FloatArray(binCount)
                if (values.size < binCount) {
                    System.arraycopy(values, 0, floatArray, 0, values.size)
                } else {
                    System.arraycopy(values, 0, floatArray, 0, binCount)
                }
                values = floatArray
            }
            val maxHeight = helper.config.maxHeight
            // Adds peak/value*maxHeight to each value that is nonzero and at least a fifth of the
            // peak. With peak 100 and maxHeight 4, 100 becomes 104, 25 becomes 41, and 10 stays
            // 10.
            if (!values.isNullOrEmpty() && maxHeight != 0f) {
                var max = -1f
                for (value in values) {
                    if (value > max) {
                        max = value
                    }
                }
                val min = max * 0.2f
                for (i in values.indices) {
                    val value = values[i]
                    if (value != 0f && !(value < min)) {
                        values[i] = max / value * maxHeight + value
                    }
                }
            }
            val minHeight = helper.config.minHeight
            val fadeDistance = helper.config.fadeDistance
            if (!values.isNullOrEmpty()) {
                for (i in values.indices) {
                    // minHeight acts as a multiplier and fadeDistance as a ceiling: 41 with
                    // minHeight 5 gives 205, cut down to the fade distance if that is smaller.
                    val value = values[i] * minHeight
                    values[i] = if (value > fadeDistance) fadeDistance else value
                }
            }
            // Mirrors around the middle, so [a, b, c] becomes [c, b, a, a, b, c]. This is why
            // onMeasure asks for about half the bar count.
            if (helper.config.enabled && !values.isNullOrEmpty()) {
                val floatArray = FloatArray(values.size * 2)
                var n = 0
                var i = values.size
                while (i < floatArray.size) {
                    floatArray[i] = values[n]
                    i++
                    n++
                }
                var srcIndex = values.size - 1
                i = 0
                while (srcIndex >= 0) {
                    floatArray[i] = values[srcIndex]
                    srcIndex--
                    i++
                }
                values = floatArray
            }
            if (helper.config.smooth) {
                // Throws if no adapter is set.
                helper.adapter!!
                var scaleFactor =
                    view.visualizationAudioConfig.scaleFactor.toDouble()
                scaleFactor = if (scaleFactor <= 0) 1.0 else scaleFactor
                if (!values.isNullOrEmpty()) {
                    val size3 = values.size
                    val tmp = FloatArray(size3)
                    // Builds a Gaussian kernel with sigma equal to scaleFactor, spanning about six
                    // sigma and forced odd so it centres on the sample. A scaleFactor of 1.5 gives
                    // 9 taps at offsets -4 to 4, and 1.0 gives 6, raised to 7.
                    var dataLength = (scaleFactor.toFloat() * 6).toInt()
                    if (dataLength % 2 == 0) {
                        ++dataLength
                    }
                    var sum = 0.0
                    val scalingCoefficient = DoubleArray(dataLength)
                    val start = -(dataLength / 2)
                    val end = (dataLength / 2)
                    var kernelOffset = start
                    while (kernelOffset <= end) {
                        scalingCoefficient[kernelOffset + end] =
                            exp(-kernelOffset.toDouble() * kernelOffset.toDouble() / (2 * scaleFactor * scaleFactor))
                        sum += scalingCoefficient[kernelOffset + end]
                        kernelOffset++
                    }
                    run {
                        var n = 0
                        while (n < scalingCoefficient.size) {
                            // Normalising makes the weights sum to 1, so flat input stays flat
                            // away from the edges.
                            scalingCoefficient[n] /= sum
                            ++n
                        }
                        var sampleIndex: Int
                        var i = 0
                        while (i < tmp.size) {
                            var result = 0f
                            var m = start
                            if (start <= end) {
                                while (true) {
                                    sampleIndex = i + m
                                    // Neighbours outside the array add nothing and the weights are
                                    // not rescaled, so values near both ends are pulled toward
                                    // zero.
                                    if (sampleIndex >= 0 && sampleIndex < size3) {
                                        result += (values[sampleIndex] * scalingCoefficient[m + end]).toFloat()
                                    }
                                    if (m == end) {
                                        break
                                    }
                                    ++m
                                }
                            }
                            tmp[i] = result
                            ++i
                        }
                    }
                    values = tmp
                }
            }
            helper.adapter!!
            var mCurrentHeights: FloatArray? = helper.heights
            // On the first frame there are no previous heights, so no animation starts and the
            // values are only stored.
            if (!mCurrentHeights.isNullOrEmpty() && !values.isNullOrEmpty()) {
                // The previous heights are padded with zeros or truncated to match the new length,
                // so each animator has a start value.
                if (mCurrentHeights.size != values.size) {
                    val binCount1 = values.size
                    if (mCurrentHeights.isNotEmpty() && binCount1 > 0 && mCurrentHeights.size != binCount1) {
                        val floatArray = FloatArray(binCount1)
                        if (mCurrentHeights.size < binCount1) {
                            System.arraycopy(mCurrentHeights, 0, floatArray, 0, mCurrentHeights.size)
                        } else {
                            System.arraycopy(mCurrentHeights, 0, floatArray, 0, binCount1)
                        }
                        mCurrentHeights = floatArray
                    }
                }
                // Stops any set still running so that two sets never run at once.
                if (helper.animatorSet != null) {
                    if (helper.animatorSet?.isRunning!!) {
                        helper.animatorSet?.cancel()
                        helper.animatorSet?.end()
                    }
                }
                val mTargetHeights = FloatArray(values.size)
                helper.animatorSet = AnimatorSet()
                val animators = arrayOfNulls<ValueAnimator>(values.size)
                for (i in values.indices) {
                    // Each bar animates from its previous height to its new one, and the update
                    // listener gets the shared target array and its own index.
                    val animator = ValueAnimator.ofFloat(mCurrentHeights[i], values[i])
                    animator.addUpdateListener(FftUpdateListener(mTargetHeights, i, helper))
                    animators[i] = animator
                }
                helper.animatorSet?.playTogether(*animators)
                // Each transition lasts 60 ms and uses the config's interpolator.
                helper.animatorSet?.duration = 60
                helper.animatorSet?.interpolator = helper.config.interpolator
                helper.animatorSet?.addListener(StartAnimatorListener(helper))
                helper.animatorSet?.start()
            }
            // This becomes the starting point for the next frame's animation, or null when there
            // were no magnitudes.
            helper.heights = values
        }
        // Draws helper.targetHeights rather than values, so the adapter sees whatever the helper
        // holds, even when processing was skipped.
        helper.adapter!!.draw(canvas, helper.targetHeights, view)
        LogUtils.d("isRunView_____$" + helper.enabled)
        // While enabled, each draw posts the next one, making a continuous redraw loop; after
        // stop, the view is hidden instead.
        if (helper.enabled) {
            view.visibility = VISIBLE
            view.postInvalidate()
        } else {
            view.visibility = GONE
        }
    }

    /**
     * 测量
     *
     * @param widthMeasureSpec 宽度-测量-规格
     * @param heightMeasureSpec 高度-测量-规格
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measurement still continues after this, and the adapter check below throws
        // AudioException when no adapter is set.
        if (context == null) {
            setMeasuredDimension(0, 0)
        }
        if (helper.adapter == null) {
            throw AudioException("Is not set adapter")
        }
        val config = helper.config
        val measureData = helper.measureSpec(
            widthMeasureSpec,
            heightMeasureSpec,
            config.riseDuration,
            config.fallDuration
        )


        // The adapter's bar count, capped at 1023, sets how many FFT bins are used. With mirroring
        // on, 40 bars give a binCount of 21, which mirrors to 42 values.
        val count = helper.adapter!!.computeBarCount(
            measureData.measureWidth,
            measureData.measureHeight,
            helper.view!!
        )
            .coerceAtMost(1023)
        helper.audioVisualizerController
            .binCount = if (helper.config.enabled) count / 2 + 1 else count

    }
}

/**
 * True for a null or empty array (the standard library has this only for object arrays); false
 * also tells the compiler the array is not null.
 */
@OptIn(ExperimentalContracts::class)
private fun FloatArray?.isNullOrEmpty(): Boolean {
    // The smart casts in onDraw, such as reading values.size after a check, depend on this
    // contract.
    contract {
        returns(false) implies (this@isNullOrEmpty != null)
    }
    return this == null || this.isEmpty()
}
