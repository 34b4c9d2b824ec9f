/*
 * Holds the state shared between the Visualizer capture callback and the view's drawing: the
 * latest magnitudes, the bin offset and count that bound which bins are computed and copied, and
 * the invalidator run after each capture.
 */
package com.drarotia.launcher.main.home.visualize.zaudio.view

import android.content.Context
import android.media.audiofx.Visualizer

/**
 * 音频控制器
 *
 */
class AudioVisualizerController(val context: Context) {

    companion object{

        var instance :AudioVisualizerController? = null

        var audioSession = 0

    }

    /**
     * 傅里叶数据
     */
    var fftMagnitudes: FloatArray? = null

    /**
     * 访问可视化
     */
    var visualizer: Visualizer? = null

    /**
     * 偏移量
     */
    var offset = 1

    /**
     * 数量
     */
    var binCount = 0

    /**
     * 刷新页面类扩展
     */
    var invalidator: ((FloatArray?, Boolean) -> Unit)? = null

    /**
     * 傅里叶数据回调
     */
    var fftListener: ((FloatArray?, ByteArray) -> Unit)? = null
        private set

}
