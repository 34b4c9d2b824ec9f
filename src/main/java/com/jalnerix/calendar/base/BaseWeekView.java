/*
 * Abstract view base whose final onDraw keeps View's default drawing for every subclass.
 */
package com.jalnerix.calendar.base;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * 星期view的基类，防止子类重写绘制方法，保证视图的正确显示
 */

public abstract class BaseWeekView extends View {

    /**
     * Only constructor, so subclasses must supply a Context.
     */
    public BaseWeekView(Context context) {
        super(context);
    }

    /**
     * 此方法不可重写
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
