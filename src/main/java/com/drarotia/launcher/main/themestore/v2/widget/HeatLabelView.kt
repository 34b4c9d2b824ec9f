/*
 * Wraps the view_heat_label layout, inflated against this FrameLayout for its layout params and
 * then added as a child.
 */
package com.drarotia.launcher.main.themestore.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.drarotia.launcher.R

class HeatLabelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_heat_label, this, false)
        addView(view)
    }

}
