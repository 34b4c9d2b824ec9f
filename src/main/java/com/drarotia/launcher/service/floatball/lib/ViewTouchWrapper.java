/*
 * A touch listener that consumes nothing: returning false lets WindowLayout pass each event on to
 * its children.
 */
package com.drarotia.launcher.service.floatball.lib;

import android.view.MotionEvent;
import android.view.View;

final class ViewTouchWrapper implements View.OnTouchListener {

    public ViewTouchWrapper() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
