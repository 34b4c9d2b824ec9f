/*
 * Tutorial overlay for the Live2D theme: it inflates its layout into itself, sets a touch listener
 * when attached, and on a click of ivKnow stores a preferences flag, then calls hide().
 */
package com.drarotia.launcher.live2d.theme.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.ViewLive2dTutorialMaskBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView

class Live2dTutorialMaskView(context: Context, attrs: AttributeSet?) : BaseLifecycleView(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: ViewLive2dTutorialMaskBinding =
        ViewLive2dTutorialMaskBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on each attach, and setOnTouchListener replaces any earlier listener, so the view
        // holds one ConsumingTouchListener.
        setOnTouchListener(ConsumingTouchListener(2))
    }

    override fun init() {
        binding.ivKnow.setOnClickListener {
            // Taps that isFastClick flags return early, skipping both the write and hide().
            if (isFastClick()) return@setOnClickListener
            // Stored as true in the default SPUtils preferences file.
            SPUtils.getInstance().put("live2d_show_mask", true)
            hide()
        }
    }

}
