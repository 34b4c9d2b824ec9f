/*
 * Collects the views of layout_fragment_plugin_calendar_movie4x2: text views for day, permission,
 * temperature and week, and an ImageView named icon, under a FrameLayout root. The inflate methods
 * create the view tree and pass it to bind, which performs every lookup before the holder is
 * built. Callers use the public fields after that. A missing id is reported through a
 * NullPointerException carrying its resource name.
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
import android.widget.ImageView;

/**
 * Binding for layout/layout_fragment_plugin_calendar_movie4x2.xml.
 */
public final class LayoutFragmentPluginCalendarMovie4x2Binding implements ViewBinding {
    /**
     * Set from the view given to bind and returned unchanged by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView day;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView permission;
    @NonNull
    public final TextView temperature;
    @NonNull
    public final TextView week;

    private LayoutFragmentPluginCalendarMovie4x2Binding(@NonNull FrameLayout rootView,
            @NonNull TextView day,
            @NonNull ImageView icon,
            @NonNull TextView permission,
            @NonNull TextView temperature,
            @NonNull TextView week) {
        this.rootView = rootView;
        this.day = day;
        this.icon = icon;
        this.permission = permission;
        this.temperature = temperature;
        this.week = week;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static LayoutFragmentPluginCalendarMovie4x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true assumes parent is non-null, because the root is added to it directly.
     */
    @NonNull
    public static LayoutFragmentPluginCalendarMovie4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but not attaching lets the parent's layout params apply to the
        // root.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_calendar_movie4x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Five lookups run in order: day, icon, permission, temperature and week; any null result ends
     * the labeled block before the constructor runs.
     */
    @NonNull
    public static LayoutFragmentPluginCalendarMovie4x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.permission;
            TextView permission = ViewBindings.findChildViewById(rootView, id);
            if (permission == null) {
                break missingId;
            }

            id = R.id.temperature;
            TextView temperature = ViewBindings.findChildViewById(rootView, id);
            if (temperature == null) {
                break missingId;
            }

            id = R.id.week;
            TextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            // Only reached once all five children exist; the root must be a FrameLayout for the
            // cast.
            return new LayoutFragmentPluginCalendarMovie4x2Binding((FrameLayout) rootView, day, icon, permission, temperature, week);
        }
        // Example: without temperature, the break leaves id at R.id.temperature, so that entry
        // name appears in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
