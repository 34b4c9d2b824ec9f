/*
 * Contract for views that take a drawing adapter and compute measure data, defaulting both measure
 * sizes to 400.
 */
package com.drarotia.launcher.view.local.visualize1.view

import android.content.Context

interface IVisualizationAudioView {

    fun setAdapter(adapter: VisualizationAudioAdapter, context: Context? = null)

    fun measureSpec(widthPieces: Int, heightPieces: Int, measureWidth: Int = 400, measureHeight: Int = 400): VisualizationAudioViewHelper.MeasureData


}
