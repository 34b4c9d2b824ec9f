package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root FrameLayout; getRoot returns the same instance the constructor received.
 */
public final class LayoutActControllerBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public LayoutActControllerBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
