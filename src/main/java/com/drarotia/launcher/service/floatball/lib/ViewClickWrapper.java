/*
 * A click listener whose onClick does nothing at all.
 */
package com.drarotia.launcher.service.floatball.lib;

import android.view.View;

final class ViewClickWrapper implements View.OnClickListener {
    ViewClickWrapper() {
    }

    @Override
    public final void onClick(View view) {
    }
}
