package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that keeps the ConstraintLayout root and the single speed text view.
 */
public final class LayoutCarPlayPluginSpeedBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView speedView;

    public LayoutCarPlayPluginSpeedBinding(ConstraintLayout rootView, TextView speedView) {
        this.rootView = rootView;
        this.speedView = speedView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
