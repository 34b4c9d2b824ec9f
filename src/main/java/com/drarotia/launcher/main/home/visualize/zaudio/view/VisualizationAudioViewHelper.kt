/*
 * Holds the state and shared logic behind a VisualizationAudioView: a bar configuration with
 * defaults, per-bar height arrays, an animation idle flag and set, an adapter, and a shared audio
 * controller. The constructor fills the config and switches the view to a hardware layer.
 * setAdapter stores the adapter before letting it configure the view. measureSpec turns measure
 * specs into a size and writes it onto the view through reflection.
 */
package com.drarotia.launcher.main.home.visualize.zaudio.view

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.content.Context
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Keep
import java.lang.reflect.Method

class VisualizationAudioViewHelper(
    private val context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val view: VisualizationAudioView
) : IVisualizationAudioView {

    /**
     * [MeasureData] 测量数据
     */
    @Keep
    data class MeasureData(val measureWidth: Int, val measureHeight: Int)

    /**
     * [VisualizationAudioConfig] 音频特效配置
     */
    class VisualizationAudioConfig : Cloneable {
        var enabled: Boolean = false
        var barColor: Int = 0
        var smooth: Boolean = false
        var scaleFactor: Float = 0f
        var interpolator: TimeInterpolator? = null
        var fadeDistance: Float = 0f
        var minHeight: Float = 0f
        var maxHeight: Float = 0f
        var riseDuration: Int = 0
        var fallDuration: Int = 0

        /**
         * clone is Object's field-by-field copy, so a copy shares the same interpolator object
         * with the source.
         */
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any = super.clone() as VisualizationAudioConfig
    }

    /**
     * [config] 音频特效配置
     */
    var config: VisualizationAudioConfig
    var enabled: Boolean = true
    /**
     * Starts true; StartAnimatorListener sets it false when an animation starts and true when it
     * ends.
     */
    var animationIdle: Boolean = true
    var animatorSet: AnimatorSet? = null

    /**
     * Nullable, unlike targetHeights; both start as empty arrays.
     */
    var heights: FloatArray? = FloatArray(0)
    var targetHeights = FloatArray(0)

    /**
     * [adapter] 适配器
     */
    var adapter: VisualizationAudioAdapter? = null

    /**
     * [audioVisualizerController] 音频特效控制器
     */
    val audioVisualizerController: AudioVisualizerController by lazy {
        // 双重检查创建全局唯一的控制器
        if (AudioVisualizerController.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a controller.
            synchronized(AudioVisualizerController::class.java) {
                if (AudioVisualizerController.instance == null) {
                    AudioVisualizerController.instance = AudioVisualizerController(context)
                }
            }
        }
        // Helpers share this stored instance; the access that finds it null builds it with that
        // helper's context.
        AudioVisualizerController.instance!!
    }

    init {
        // maxHeight and barColor are left at 0 by these defaults.
        config = VisualizationAudioConfig().apply {
            enabled = true
            smooth = true
            scaleFactor = 2f
            Visualizer.getMaxCaptureRate()
            interpolator = DecelerateInterpolator()
            fadeDistance = 200f
            minHeight = 5f
            riseDuration = 400
            fallDuration = 400
        }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun setAdapter(adapter: VisualizationAudioAdapter, context: Context?) {
        this.adapter = adapter
        // The adapter is stored before configure runs, so it is already set when the adapter
        // configures the view.
        adapter.configure(view)
    }

    /**
     * [MeasureData] 处理不同的模式的尺寸
     */
    override fun measureSpec(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        defaultWidth: Int,
        defaultHeight: Int
    ): MeasureData {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        // AT_MOST on an axis takes the caller's default, and any other mode takes the spec size;
        // e.g. width AT_MOST, height EXACTLY 300, defaults 500 by 200 gives 500 by 300.
        val measureData = when {
            widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST -> {
                MeasureData(defaultWidth, defaultHeight)
            }
            widthMode == MeasureSpec.AT_MOST -> {
                MeasureData(defaultWidth, heightSize)
            }
            heightMode == MeasureSpec.AT_MOST -> {
                MeasureData(widthSize, defaultHeight)
            }
            else -> {
                MeasureData(widthSize, heightSize)
            }
        }

        // 使用反射设置视图的测量尺寸
        try {
            // Exceptions from the reflective lookup or call are swallowed, and the computed size
            // is still returned.
            val method: Method = View::class.java.getDeclaredMethod(
                "setMeasuredDimension",
                *arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
            )
            method.isAccessible = true
            method.invoke(view, measureData.measureWidth, measureData.measureHeight)
        } catch (e: Exception) {
        }

        return measureData
    }

}
