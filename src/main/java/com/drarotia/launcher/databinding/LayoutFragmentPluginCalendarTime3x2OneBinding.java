/*
 * Wraps layout_fragment_plugin_calendar_time3x2_one, exposing four TextViews (day, nongli, timeLy,
 * week) and a plain View named squareView under a FrameLayout root. Inflation always ends in bind,
 * and bind can also be handed a root inflated elsewhere. bind resolves the children in a fixed
 * order and builds the holder only when all of them exist. Otherwise it throws with the missing
 * id's resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_plugin_calendar_time3x2_one.xml.
 */
public final class LayoutFragmentPluginCalendarTime3x2OneBinding implements ViewBinding {
    /**
     * The root view passed to bind; getRoot returns this same instance.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView day;
    @NonNull
    public final TextView nongli;
    @NonNull
    public final TextView timeLy;
    @NonNull
    public final TextView week;
    /**
     * Typed as plain View, so any widget class with id square_view satisfies the lookup.
     */
    @NonNull
    public final View squareView;

    private LayoutFragmentPluginCalendarTime3x2OneBinding(@NonNull FrameLayout rootView,
            @NonNull TextView day,
            @NonNull TextView nongli,
            @NonNull TextView timeLy,
            @NonNull TextView week,
            @NonNull View squareView) {
        this.rootView = rootView;
        this.day = day;
        this.nongli = nongli;
        this.timeLy = timeLy;
        this.week = week;
        this.squareView = squareView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent; the root stays detached.
     */
    @NonNull
    public static LayoutFragmentPluginCalendarTime3x2OneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be supplied, because the root is then added with
     * addView.
     */
    @NonNull
    public static LayoutFragmentPluginCalendarTime3x2OneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_plugin_calendar_time3x2_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up day, nongli, time_ly, week and square_view in sequence; the first missing one
     * breaks out to the throw.
     */
    @NonNull
    public static LayoutFragmentPluginCalendarTime3x2OneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.nongli;
            TextView nongli = ViewBindings.findChildViewById(rootView, id);
            if (nongli == null) {
                break missingId;
            }

            id = R.id.time_ly;
            TextView timeLy = ViewBindings.findChildViewById(rootView, id);
            if (timeLy == null) {
                break missingId;
            }

            id = R.id.week;
            TextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            id = R.id.square_view;
            View squareView = ViewBindings.findChildViewById(rootView, id);
            if (squareView == null) {
                break missingId;
            }

            // Only runs after all five lookups succeed; a root that is not a FrameLayout fails
            // this cast.
            return new LayoutFragmentPluginCalendarTime3x2OneBinding((FrameLayout) rootView, day, nongli, timeLy, week, squareView);
        }
        // Example: if square_view is absent, id ends as R.id.square_view, and that resource name
        // is what the message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
