/*
 * Binds the layout_car_play_time_fake_item layout: a ConstraintLayout root holding four TextViews,
 * time_view, date_view, time and week. inflate builds the tree and calls bind, which resolves them
 * in that order and returns a binding of direct references, or throws NullPointerException with
 * the resource name of the first absent one.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutCarPlayTimeFakeItemBinding implements ViewBinding {
    public final TextView dateView;
    public final ConstraintLayout rootView;
    public final TextView timeView;
    /**
     * time and timeView are separate fields bound to the distinct ids time and time_view.
     */
    public final TextView time;
    public final TextView week;

    /**
     * Four TextView parameters taken by position; a reordered call compiles but stores views in
     * the wrong fields.
     */
    public LayoutCarPlayTimeFakeItemBinding(ConstraintLayout rootView, TextView timeView, TextView dateView, TextView time, TextView week) {
        this.rootView = rootView;
        this.timeView = timeView;
        this.dateView = dateView;
            this.time = time;
        this.week = week;
}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCarPlayTimeFakeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayTimeFakeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false; the attach, if asked for, happens below.
        View root = inflater.inflate(R.layout.layout_car_play_time_fake_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayTimeFakeItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.date_view;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.week;
            // Example: if only week is absent, the first three lookups succeed and the message
            // names week.
            TextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            return new LayoutCarPlayTimeFakeItemBinding((ConstraintLayout) rootView, timeView, dateView, time, week);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
