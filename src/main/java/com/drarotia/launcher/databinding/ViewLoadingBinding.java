/*
 * Holds typed references to the five child views of the view_loading layout, so callers need no
 * lookups of their own. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root straight to bind. bind looks up each id in a fixed order and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/view_loading.xml.
 */
public final class ViewLoadingBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, whose return type is narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final View error;

    @NonNull
    public final TextView errorHint;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final View refreshButton;

    /**
     * Private, so every instance comes from bind, which has already checked that none of the views
     * is null.
     */
    private ViewLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView empty,
            @NonNull View error,
            @NonNull TextView errorHint,
            @NonNull ProgressBar loading,
            @NonNull View refreshButton) {
        this.rootView = rootView;
        this.empty = empty;
        this.error = error;
        this.errorHint = errorHint;
        this.loading = loading;
        this.refreshButton = refreshButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the root's layout parameters are built for it, and attaching is
        // left to the next step. parent must therefore be non-null whenever attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoadingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.error;
            View error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.error_hint;
            TextView errorHint = ViewBindings.findChildViewById(rootView, id);
            if (errorHint == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.refresh_button;
            View refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root class makes
            // this throw ClassCastException instead of returning.
            return new ViewLoadingBinding((ConstraintLayout) rootView, empty, error, errorHint, loading, refreshButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
