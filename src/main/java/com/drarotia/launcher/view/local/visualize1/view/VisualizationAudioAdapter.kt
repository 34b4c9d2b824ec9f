package com.drarotia.launcher.view.local.visualize1.view

import android.graphics.Canvas

/**
 * Base for drawing strategies: computeSampleCount sets the bar count while the view measures, draw
 * renders each frame, and configure may adjust settings.
 */
abstract class VisualizationAudioAdapter {

    abstract fun draw(canvas: Canvas, transform:FloatArray, view: VisualizationAudioView)

    /**
     * @return sampleCount采样点数量
     */
    abstract fun computeSampleCount(width:Int, height:Int , view: VisualizationAudioView):Int

    open fun configure(view: VisualizationAudioView){}
}
