package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that keeps the root with its time and date text views.
 */
public final class LayoutCarPlayTimeFakeItemBinding implements ViewBinding {
    public final TextView dateView;
    public final ConstraintLayout rootView;
    public final TextView timeView;

    /**
     * The time comes before the date in the parameter order, unlike the field order.
     */
    public LayoutCarPlayTimeFakeItemBinding(ConstraintLayout rootView, TextView timeView, TextView dateView) {
        this.rootView = rootView;
        this.timeView = timeView;
        this.dateView = dateView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
