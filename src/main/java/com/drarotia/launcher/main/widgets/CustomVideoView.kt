package com.drarotia.launcher.main.widgets

import android.widget.VideoView

class CustomVideoView protected constructor() : VideoView(null) {

    /**
     * Delegates unchanged to VideoView, so sizing matches the stock view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
