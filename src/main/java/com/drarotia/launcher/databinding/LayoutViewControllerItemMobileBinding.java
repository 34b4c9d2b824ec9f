/*
 * Binds layout_view_controller_item_mobile as a ViewBinding that holds only its ConstraintLayout
 * root, with no child views looked up. Either inflate method ends in bind, which checks that the
 * view is non-null and casts it to ConstraintLayout.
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

    @NonNull
    public static LayoutViewControllerItemMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload never attaches the view, so the result stays detached until the caller
        // adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewControllerItemMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_controller_item_mobile, parent, false);
        // The view is added after inflate so that the view handed to bind is the item itself, not
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewControllerItemMobileBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
        return new LayoutViewControllerItemMobileBinding((ConstraintLayout) rootView);
    }
}
