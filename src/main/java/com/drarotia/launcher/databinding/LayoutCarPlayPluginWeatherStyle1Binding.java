/*
 * Gives typed access to the eight child views of the first weather plugin style, looked up by id
 * in bind and stored in public final fields. Both inflate overloads create the tree and pass its
 * root to bind, which checks each view in a fixed order and then calls the constructor. The
 * weather_bg view is read as an AssetImageView, and exception, normal and permission are held as
 * plain View. Any missing view makes bind throw, so a binding returned from bind always holds all
 * eight.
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
import com.drarotia.launcher.main.widgets.AssetImageView;

/**
 * Binding for layout/layout_car_play_plugin_weather_style1.xml.
 */
public final class LayoutCarPlayPluginWeatherStyle1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View exception;
    @NonNull
    public final TextView maxMinTemperature;
    @NonNull
    public final View normal;
    @NonNull
    public final View permission;
    @NonNull
    public final TextView position;
    @NonNull
    public final TextView temperature;
    @NonNull
    public final AssetImageView weatherBg;
    @NonNull
    public final TextView weatherInfo;

    /**
     * Stores the given views without checking them. bind calls it only after all eight lookups
     * succeed, but being public it can also be called directly with any views.
     */
    public LayoutCarPlayPluginWeatherStyle1Binding(@NonNull FrameLayout rootView,
            @NonNull View exception,
            @NonNull TextView maxMinTemperature,
            @NonNull View normal,
            @NonNull View permission,
            @NonNull TextView position,
            @NonNull TextView temperature,
            @NonNull AssetImageView weatherBg,
            @NonNull TextView weatherInfo) {
        this.rootView = rootView;
        this.exception = exception;
        this.maxMinTemperature = maxMinTemperature;
        this.normal = normal;
        this.permission = permission;
        this.position = position;
        this.temperature = temperature;
        this.weatherBg = weatherBg;
        this.weatherInfo = weatherInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCarPlayPluginWeatherStyle1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayPluginWeatherStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false so inflate returns the new root instead of parent. Any
        // attaching happens below via addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_car_play_plugin_weather_style1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayPluginWeatherStyle1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The first absent view breaks to the throw with id still set to it. For example, a layout
        // with exception and max_min_temperature but no normal reports normal.
        missingId: {
            id = R.id.exception;
            View exception = ViewBindings.findChildViewById(rootView, id);
            if (exception == null) {
                break missingId;
            }

            id = R.id.max_min_temperature;
            TextView maxMinTemperature = ViewBindings.findChildViewById(rootView, id);
            if (maxMinTemperature == null) {
                break missingId;
            }

            id = R.id.normal;
            View normal = ViewBindings.findChildViewById(rootView, id);
            if (normal == null) {
                break missingId;
            }

            id = R.id.permission;
            View permission = ViewBindings.findChildViewById(rootView, id);
            if (permission == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = R.id.temperature;
            TextView temperature = ViewBindings.findChildViewById(rootView, id);
            if (temperature == null) {
                break missingId;
            }

            id = R.id.weather_bg;
            // The assignment casts to AssetImageView; a different view class here throws
            // ClassCastException instead of the missing-view error.
            AssetImageView weatherBg = ViewBindings.findChildViewById(rootView, id);
            if (weatherBg == null) {
                break missingId;
            }

            id = R.id.weather_info;
            TextView weatherInfo = ViewBindings.findChildViewById(rootView, id);
            if (weatherInfo == null) {
                break missingId;
            }

            // All eight views were found; the root must be a FrameLayout or this cast throws.
            return new LayoutCarPlayPluginWeatherStyle1Binding((FrameLayout) rootView, exception, maxMinTemperature, normal, permission, position, temperature, weatherBg, weatherInfo);
        }
        // Runs only after a break, turning the failing id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
