/*
 * Implements ViewBinding with no fields and a getRoot that returns null.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentDialogLive2dPaySingleBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
