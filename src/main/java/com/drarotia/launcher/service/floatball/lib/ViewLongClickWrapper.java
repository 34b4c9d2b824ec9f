/*
 * A long-click listener that returns false, leaving the long click unconsumed for the view's
 * default handling.
 */
package com.drarotia.launcher.service.floatball.lib;

import android.view.View;

final class ViewLongClickWrapper implements View.OnLongClickListener{

    ViewLongClickWrapper() {
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
