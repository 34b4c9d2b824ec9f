package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the mobile item. It holds only the final root ConstraintLayout and has no child
 * views to update.
 */
public final class LayoutViewControllerItemMobileBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public LayoutViewControllerItemMobileBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
