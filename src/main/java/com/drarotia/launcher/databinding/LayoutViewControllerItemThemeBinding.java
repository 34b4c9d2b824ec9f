package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the theme item. It exposes only the root ConstraintLayout and has no child view
 * fields.
 */
public final class LayoutViewControllerItemThemeBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public LayoutViewControllerItemThemeBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
