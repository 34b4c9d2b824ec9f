package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Same fields as the Calendar1x1 binding: a ConstraintLayout root, primaryText and secondaryText.
 * getRoot returns the root.
 */
public final class LayoutFragmentPluginCarDriveMile4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public LayoutFragmentPluginCarDriveMile4x2Binding(@NonNull ConstraintLayout rootView,
                                                       @NonNull TextView primaryText,
                                                       @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
