/*
 * Collects the eight child views of the second weather plugin style into public final fields,
 * resolved by id once in bind. Each inflate overload builds the tree and ends in bind, which
 * checks the views in a fixed order and passes them to the private constructor. Both
 * unknown_weather_bg and weather_bg are held as ImageView, and exception, normal and permission as
 * plain View. If any view is absent, bind throws instead of returning a partial binding.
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
 * Binding for layout/layout_car_play_plugin_weather_style2.xml.
 */
public final class LayoutCarPlayPluginWeatherStyle2Binding implements ViewBinding {
    /**
     * Held privately; getRoot returns this same root that bind received.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View exception;
    @NonNull
    public final View normal;
    @NonNull
    public final View permission;
    @NonNull
    public final TextView position;
    @NonNull
    public final TextView temperature;
    @NonNull
    public final ImageView unknownWeatherBg;
    @NonNull
    public final ImageView weatherBg;
    @NonNull
    public final TextView weatherInfo;

    /**
     * Private and called only by bind once every lookup has returned non-null.
     */
    private LayoutCarPlayPluginWeatherStyle2Binding(@NonNull FrameLayout rootView,
            @NonNull View exception,
            @NonNull View normal,
            @NonNull View permission,
            @NonNull TextView position,
            @NonNull TextView temperature,
            @NonNull ImageView unknownWeatherBg,
            @NonNull ImageView weatherBg,
            @NonNull TextView weatherInfo) {
        this.rootView = rootView;
        this.exception = exception;
        this.normal = normal;
        this.permission = permission;
        this.position = position;
        this.temperature = temperature;
        this.unknownWeatherBg = unknownWeatherBg;
        this.weatherBg = weatherBg;
        this.weatherInfo = weatherInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCarPlayPluginWeatherStyle2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayPluginWeatherStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater's attach flag is always false so it returns the inflated root rather than
        // parent, which is the tree bind must search. Attaching is done by hand below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_car_play_plugin_weather_style2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayPluginWeatherStyle2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // A null at any step breaks out with id left on that view. For example, if
        // unknown_weather_bg is absent, the message names it, and weather_bg and weather_info are
        // never searched.
        missingId: {
            id = R.id.exception;
            View exception = ViewBindings.findChildViewById(rootView, id);
            if (exception == null) {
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

            id = R.id.unknown_weather_bg;
            ImageView unknownWeatherBg = ViewBindings.findChildViewById(rootView, id);
            if (unknownWeatherBg == null) {
                break missingId;
            }

            id = R.id.weather_bg;
            ImageView weatherBg = ViewBindings.findChildViewById(rootView, id);
            if (weatherBg == null) {
                break missingId;
            }

            id = R.id.weather_info;
            TextView weatherInfo = ViewBindings.findChildViewById(rootView, id);
            if (weatherInfo == null) {
                break missingId;
            }

            // Reached only after all eight lookups; the root still has to be a FrameLayout for
            // this cast.
            return new LayoutCarPlayPluginWeatherStyle2Binding((FrameLayout) rootView, exception, normal, permission, position, temperature, unknownWeatherBg, weatherBg, weatherInfo);
        }
        // Looks up the full resource name of the failing id for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
