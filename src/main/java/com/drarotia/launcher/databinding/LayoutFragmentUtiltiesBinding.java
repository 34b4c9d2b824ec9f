/*
 * Wraps the layout_fragment_utilties layout, whose root view is itself an HVScrollView, so the
 * binding holds no other view. inflate builds the tree and hands the root to bind, which casts it,
 * and getRoot returns that same scroll view.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.R;

import com.drarotia.launcher.main.widgets.zoom.HVScrollView;

public final class LayoutFragmentUtiltiesBinding implements ViewBinding {
    @NonNull
    public final HVScrollView scrollView;

    public LayoutFragmentUtiltiesBinding(@NonNull HVScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public @NonNull View getRoot() {
        return scrollView;
    }

    @NonNull
    public static LayoutFragmentUtiltiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false keeps the root
        // detached. With attachToParent true, parent must be non-null because addView is called on
        // it.
        View root = inflater.inflate(R.layout.layout_fragment_utilties, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The root is the scroll view itself. */
    @NonNull
    public static LayoutFragmentUtiltiesBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not an HVScrollView fails here with a ClassCastException.
        return new LayoutFragmentUtiltiesBinding((HVScrollView) rootView);
    }
}
