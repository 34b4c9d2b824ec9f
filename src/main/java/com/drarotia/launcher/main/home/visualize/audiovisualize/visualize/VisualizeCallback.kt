package com.drarotia.launcher.main.home.visualize.audiovisualize.visualize

/**
 * visible is false when every band in the frame is zero.
 */
interface VisualizeCallback {
    /**
     * 频谱更新
     * @param fft 频谱
     * @param visible 是否可见
     */
    fun onSpectrumUpdate(fft: FloatArray?, visible: Boolean)
}
