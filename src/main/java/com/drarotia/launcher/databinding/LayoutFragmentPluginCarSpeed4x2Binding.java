package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Car speed plugin layout: a ConstraintLayout root and one speedText TextView, both set once in
 * the constructor.
 */
public final class LayoutFragmentPluginCarSpeed4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView speedText;

    public LayoutFragmentPluginCarSpeed4x2Binding(@NonNull ConstraintLayout rootView,
                                                   @NonNull TextView speedText) {
        this.rootView = rootView;
        this.speedText = speedText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
