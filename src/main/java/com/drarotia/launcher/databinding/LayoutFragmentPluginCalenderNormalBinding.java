/*
 * Binds layout_fragment_plugin_calender_normal, which has four TextViews (day, hour, week, year)
 * under a FrameLayout root. inflate creates the tree and hands it to bind, which finds each child
 * once and stores it in a final field. Callers reach the views through those fields and the root
 * through getRoot. An absent id aborts bind with a NullPointerException naming it.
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
 * Binding for layout/layout_fragment_plugin_calender_normal.xml.
 */
public final class LayoutFragmentPluginCalenderNormalBinding implements ViewBinding {
    /**
     * Set from the view passed to bind; the cast there requires a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView day;
    @NonNull
    public final TextView hour;
    @NonNull
    public final TextView week;
    @NonNull
    public final TextView year;

    private LayoutFragmentPluginCalenderNormalBinding(@NonNull FrameLayout rootView,
            @NonNull TextView day,
            @NonNull TextView hour,
            @NonNull TextView week,
            @NonNull TextView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.week = week;
        this.year = year;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and attaching turned off.
     */
    @NonNull
    public static LayoutFragmentPluginCalenderNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true assumes parent is non-null, because the root is added to it directly.
     */
    @NonNull
    public static LayoutFragmentPluginCalenderNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_plugin_calender_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves day, hour, week and year in turn; any null result skips the remaining lookups and
     * goes to the throw.
     */
    @NonNull
    public static LayoutFragmentPluginCalenderNormalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            TextView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.week;
            TextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            id = R.id.year;
            TextView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed.
            return new LayoutFragmentPluginCalenderNormalBinding((FrameLayout) rootView, day, hour, week, year);
        }
        // Example: if hour is missing, id holds R.id.hour when control leaves the block, so that
        // entry name appears in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
