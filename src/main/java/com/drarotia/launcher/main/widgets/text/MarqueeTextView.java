/*
 * Extends LinearLayout and keeps the parent's measurement: onMeasure calls LinearLayout's
 * measuring first, and the override is final, so subclasses cannot replace how this view is
 * measured.
 */
package com.drarotia.launcher.main.widgets.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MarqueeTextView extends LinearLayout {
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
    }

    protected MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
