/*
 * Keeps the state behind a visualization view and does its measuring. The listeners in this
 * package write the animationIdle flag and the spectrum array back into it from animator
 * callbacks. setAdapter stores an adapter and lets it configure the view. measureSpec picks a size
 * from the parent's measure specs and applies it to the view by reflection. The audio controller
 * is created lazily and is shared through a class-wide instance field.
 */
package com.drarotia.launcher.view.local.visualize1.view

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.content.Context
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.annotation.Keep

class VisualizationAudioViewHelper(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val view: VisualizationAudioView
) : IVisualizationAudioView {
    /**双重校验锁获取单例*/
    val audioVisualizerController = lazy {
        // lazy only guards this helper, but the instance field is shared by every helper. The
        // outer check skips the lock once the field is set. The inner check stops two threads that
        // both passed the outer check from each creating a controller.
        if (AudioVisualizerController.instance == null) {
            synchronized(AudioVisualizerController::class.java) {
                if (AudioVisualizerController.instance == null) {
                    AudioVisualizerController.instance = AudioVisualizerController(context)
                }
            }
        }
        AudioVisualizerController.instance!!
    }
    /**
     * These defaults replace the config class's own zero and false values: autoStart and loop are
     * on, speed is 2, duration is 200, and fades are 400 ms.
     */
    var config = VisualizationAudioConfig().apply {
        autoStart = true
        loop = true
        speed = 2f
        Visualizer.getMaxCaptureRate()
        interpolator = DecelerateInterpolator()
        duration = 200f
        strokeWidth = 5f
        fadeInDuration = 400
        fadeOutDuration = 400
    }
    /**是否启用*/
    var enabled = true
    /**当前动画是否空闲*/
    var animationIdle = true
    var animatorSet: AnimatorSet? = null
    var adapter: VisualizationAudioAdapter? = null

    var heights: FloatArray? = floatArrayOf()
    var spectrum: FloatArray = floatArrayOf()

    init {
        // Backs the view with a hardware layer, so its drawing is cached in an offscreen GPU
        // texture.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun setAdapter(adapter: VisualizationAudioAdapter, context: Context?) {
        this.adapter = adapter
        // The adapter is stored before configure runs, so configure sees this helper's adapter
        // already set.
        this.adapter?.configure(view)
    }

    override fun measureSpec(
        widthSpec: Int,
        heightSpec: Int,
        defaultWidth: Int,
        defaultHeight: Int
    ): MeasureData {
        val width: Int
        val height: Int
        val widthSize: Int = View.MeasureSpec.getSize(widthSpec)
        val heightSize: Int = View.MeasureSpec.getSize(heightSpec)
        val widthMode: Int = View.MeasureSpec.getMode(widthSpec)
        val heightMode: Int = View.MeasureSpec.getMode(heightSpec)
        // An axis in AT_MOST mode falls back to its default size, and any other mode takes the
        // spec size. For example, width AT_MOST 1080, height EXACTLY 300 and defaults of 400x400
        // give 400x300.
        if (widthMode == View.MeasureSpec.AT_MOST && heightMode == View.MeasureSpec.AT_MOST) {
            width = defaultWidth
            height = defaultHeight
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            width = defaultWidth
            height = heightSize
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            width = widthSize
            height = defaultHeight
        } else {
            width = widthSize
            height = heightSize
        }

        // setMeasuredDimension is protected on View, so a helper outside the view can only reach
        // it through reflection. If reflection fails, the error is ignored, and the returned
        // MeasureData carries the same size either way.
        try {
            val method = View::class.java.getDeclaredMethod(
                "setMeasuredDimension",
                Int::class.java,
                Int::class.java
            )
            method.isAccessible = true
            method.invoke(view, width, height)
        } catch (e: Exception) {
            // 反射失败时忽略
        }
        return MeasureData(width, height)
    }

    /**
     * clone uses Object.clone, so the copy is shallow and both configs share the same interpolator
     * instance.
     */
    class VisualizationAudioConfig : Cloneable {
        /** 是否自动开始*/
        var autoStart = false
        /** 是否循环*/
        var loop: Boolean = false

        /**播放速速 1～*/
        var speed = 0f
        /** 差值器*/
        var interpolator: TimeInterpolator? = null
        /** 播放时间*/
        var duration = 0f
        /** 边框粗细 */
        var strokeWidth = 0f
        /** 阈值 */
        var threshold = 0f
        /** 淡入时长 */
        var fadeInDuration = 0
        /** 淡出时长 */
        var fadeOutDuration = 0
        /** 默认测量宽高 */
        var measureWidth = 400
        var measureHeight = 400

        override fun clone(): Any {
            return super.clone() as VisualizationAudioConfig
        }
    }

    @Keep
    data class MeasureData(val measureWidth: Int, val measureHeight: Int)
}
