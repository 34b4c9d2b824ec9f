package com.drarotia.launcher.main.home.visualize.zaudio.view

import android.graphics.Canvas

/**
 * 适配器
 *
 */
abstract class VisualizationAudioAdapter {

    /**
     * 画
     *
     * @param canvas 画布
     * @param transform 高度
     * @param view 视图
     */
    abstract fun draw(canvas: Canvas, transform: FloatArray, view: VisualizationAudioView)

    /**
     * 计算
     *
     * @param measuredWidth 测量宽度
     * @param measuredHeight 测量高度
     * @param view 视图 [VisualizationAudioView]
     * @return 数量
     */
    abstract fun computeBarCount(measuredWidth: Int, measuredHeight: Int, view: VisualizationAudioView): Int

    /**
     * 配置
     *
     * @param view 视图
     */
    open fun configure(view: VisualizationAudioView) {}

}
