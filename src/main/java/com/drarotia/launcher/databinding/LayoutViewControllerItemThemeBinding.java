/*
 * Binds layout_view_controller_item_theme as a ViewBinding exposing only its ConstraintLayout
 * root, without searching the layout for children. Both inflate overloads inflate the layout and
 * route it through bind, which rejects a null view and casts it.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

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

    @NonNull
    public static LayoutViewControllerItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewControllerItemThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_controller_item_theme, parent, false);
        // parent is dereferenced only in this branch, so a null parent is acceptable when
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewControllerItemThemeBinding bind(@NonNull View rootView) {
        // A null argument throws a NullPointerException with the message "rootView" before the
        // cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutViewControllerItemThemeBinding((ConstraintLayout) rootView);
    }
}
