/*
 * A custom ConstraintLayout that hosts two visualizer views from an inflated binding. At
 * construction, the first view gets a straight-side adapter that draws with a black, anti-aliased,
 * dithered, round-capped paint. release tears down both views in order. Tearing down the first
 * view clears the shared AudioVisualizerController instance and disables its helper, and tearing
 * down the second marks it inactive.
 */
package com.drarotia.launcher.view.local

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcher.base.extensions.releaseView
import com.drarotia.launcher.view.local.visualize1.adapter.StraightSideAdapter
import com.drarotia.launcher.view.local.visualize1.view.AudioVisualizerController
import com.drarotia.launcher.visualize.databinding.LayoutViewLocalVisualizeBinding

class LocalVisualizeView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * The layout is inflated with this view as parent, so its child views are attached here as
     * soon as the object is built.
     */
    val binding: LayoutViewLocalVisualizeBinding =
        LayoutViewLocalVisualizeBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.visualizeView1.apply {
            setAdapter(StraightSideAdapter().apply {
                paint = Paint().apply {
                    color = Color.BLACK
                    isAntiAlias = true
                    isDither = true
                    strokeCap = Paint.Cap.ROUND
                }
            }, context)
        }
    }

    fun release() {
        // Any exception is swallowed, and because both teardowns share this block, a failure on
        // the first view skips the teardown of the second.
        runCatching {
            with(binding.visualizeView1) {
                releaseView(this)
                // Obtains the lazily created controller before its shared instance is cleared
                this.visualizationAudioViewHelper.audioVisualizerController
                AudioVisualizerController.instance = null
                this@with.visualizationAudioViewHelper.enabled = false
                this@with.visualizationAudioViewHelper.view.invalidate()
            }
            with(binding.visualizeView2) {
                releaseView(this)
                this.active = false
            }
        }
    }
}
