/*
 * Binds seven views of a FrameLayout-rooted weather layout to final fields. inflate builds the
 * tree and passes its root to bind. bind checks the ids in field declaration order, icon first and
 * max_min last, and only then calls the private constructor. A missing id stops the checks and
 * produces a NullPointerException with that id's resource name.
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
 * Binding for layout/layout_fragment_home_theme4_plugin_weather.xml.
 */
public final class LayoutFragmentHomeTheme4PluginWeatherBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the bind argument cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView icon;
    /**
     * permission and weatherInfo are plain View, so any View subclass in the layout satisfies bind
     * for these ids.
     */
    @NonNull
    public final View permission;
    @NonNull
    public final TextView temperature;
    @NonNull
    public final View weatherInfo;
    @NonNull
    public final TextView current;
    @NonNull
    public final TextView location;
    @NonNull
    public final TextView maxMin;

    /**
     * Called only by bind, with arguments in the same order as the fields.
     */
    private LayoutFragmentHomeTheme4PluginWeatherBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView icon,
            @NonNull View permission,
            @NonNull TextView temperature,
            @NonNull View weatherInfo,
            @NonNull TextView current,
            @NonNull TextView location,
            @NonNull TextView maxMin) {
        this.rootView = rootView;
        this.icon = icon;
        this.permission = permission;
        this.temperature = temperature;
        this.weatherInfo = weatherInfo;
        this.current = current;
        this.location = location;
        this.maxMin = maxMin;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach; the caller adds the returned root itself.
     */
    @NonNull
    public static LayoutFragmentHomeTheme4PluginWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, as addView is called on it.
     */
    @NonNull
    public static LayoutFragmentHomeTheme4PluginWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false returns the layout root instead of parent; parent only shapes the generated
        // layout params.
        View root = inflater.inflate(R.layout.layout_fragment_home_theme4_plugin_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a tree inflated elsewhere if its root is a FrameLayout with all seven ids beneath
     * it.
     */
    @NonNull
    public static LayoutFragmentHomeTheme4PluginWeatherBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.permission;
            View permission = ViewBindings.findChildViewById(rootView, id);
            if (permission == null) {
                break missingId;
            }

            id = R.id.temperature;
            TextView temperature = ViewBindings.findChildViewById(rootView, id);
            if (temperature == null) {
                break missingId;
            }

            id = R.id.weather_info;
            // With weather_info missing, the three earlier lookups have succeeded, current,
            // location and max_min are not searched, and the message names weather_info.
            View weatherInfo = ViewBindings.findChildViewById(rootView, id);
            if (weatherInfo == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.max_min;
            TextView maxMin = ViewBindings.findChildViewById(rootView, id);
            if (maxMin == null) {
                break missingId;
            }

            // The cast on the root occurs only after all seven views are found.
            return new LayoutFragmentHomeTheme4PluginWeatherBinding((FrameLayout) rootView, icon, permission, temperature, weatherInfo, current, location, maxMin);
        }
        // Turns the numeric id of the failed step into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
