/*
 * Declares how a view takes an adapter and measures itself, with rise and fall durations both
 * defaulting to 400.
 */
package com.drarotia.launcher.main.home.visualize.zaudio.view

import android.content.Context

/**
 * 可视化音频视图
 *
 */
interface IVisualizationAudioView {

    fun setAdapter(adapter: VisualizationAudioAdapter, context: Context? = null)

    fun measureSpec(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        riseDuration: Int = 400,
        fallDuration: Int = 400,
    ): VisualizationAudioViewHelper.MeasureData

}
