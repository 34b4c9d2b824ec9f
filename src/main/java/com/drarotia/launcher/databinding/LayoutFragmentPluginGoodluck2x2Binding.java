package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Goodluck2x2 plugin layout: a ConstraintLayout root and one ImageView field, both fixed at
 * construction.
 */
public final class LayoutFragmentPluginGoodluck2x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    public LayoutFragmentPluginGoodluck2x2Binding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
