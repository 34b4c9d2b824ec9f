/*
 * Wraps an inflated weather layout whose root is a FrameLayout and exposes its location icon,
 * weather row, three text views and an AssetImageView as fields. Both inflate overloads build the
 * view tree with the platform inflater and hand its root to bind. bind looks up each child by id
 * in a fixed order and constructs the binding only once all six are found. The first id that is
 * absent ends the lookup with a NullPointerException naming that id.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.main.widgets.AssetImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_portrait_theme1_plugin_weather.xml.
 */
public final class LayoutPortraitTheme1PluginWeatherBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final LinearLayout llWeather;
    @NonNull
    public final TextView location;
    @NonNull
    public final TextView temperature;
    @NonNull
    public final TextView time;
    /**
     * The lookup is generic, so the cast to AssetImageView happens on assignment in bind. A view
     * under R.id.icon of another class throws ClassCastException there, not the missing-view
     * message.
     */
    @NonNull
    public final AssetImageView icon;

    private LayoutPortraitTheme1PluginWeatherBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivLocation,
            @NonNull LinearLayout llWeather,
            @NonNull TextView location,
            @NonNull TextView temperature,
            @NonNull TextView time,
            @NonNull AssetImageView icon) {
        this.rootView = rootView;
        this.ivLocation = ivLocation;
        this.llWeather = llWeather;
        this.location = location;
        this.temperature = temperature;
        this.time = time;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPortraitTheme1PluginWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, so its layout_
        // attributes take effect only once the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPortraitTheme1PluginWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so the root still gets layout params from
        // parent and the returned view is the layout root, not parent; the next step attaches it.
        View root = inflater.inflate(R.layout.layout_portrait_theme1_plugin_weather, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPortraitTheme1PluginWeatherBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.iv_location;
            // Lookups run in field order; if iv_location is absent, none of the later five are
            // tried and the message names iv_location.
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.ll_weather;
            LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
            if (llWeather == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.temperature;
            TextView temperature = ViewBindings.findChildViewById(rootView, id);
            if (temperature == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.icon;
            AssetImageView icon = ViewBindings.findChildViewById(rootView, id);

            if (icon == null) {
                break missingId;

            }

            // The layout root must be a FrameLayout, otherwise this cast throws ClassCastException
            // instead of the missing-view error.
            return new LayoutPortraitTheme1PluginWeatherBinding((FrameLayout) rootView, ivLocation, llWeather, location, temperature, time, icon);
        }
        // Reached only through a break, with id still set to the failed lookup; getResourceName
        // gives a string of the form package:id/entry, for example ending in id/temperature when
        // the temperature view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
