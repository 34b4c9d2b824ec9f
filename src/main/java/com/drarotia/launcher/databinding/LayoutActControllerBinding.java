/*
 * Wraps the inflated layout_act_controller layout, whose root must be a FrameLayout, as a
 * ViewBinding that exposes only that root. Both inflate overloads end in bind, and bind can also
 * take a view inflated elsewhere. No child views are looked up.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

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

    @NonNull
    public static LayoutActControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so it can supply layout params, but attachToRoot is false so
        // inflate returns the layout root rather than the parent. Attaching is then done by hand
        // below.
        View root = inflater.inflate(R.layout.layout_act_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActControllerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root view of any type other than FrameLayout fails this cast with ClassCastException.
        return new LayoutActControllerBinding((FrameLayout) rootView);
    }
}
