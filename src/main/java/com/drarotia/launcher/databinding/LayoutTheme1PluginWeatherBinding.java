/*
 * Binds an already inflated view tree: bind needs a LinearLayout root with an AssetImageView icon
 * and two TextViews, location and temperature, found in that order. The class offers no inflate
 * method, so callers must inflate the layout themselves before calling bind.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.AssetImageView;

public final class LayoutTheme1PluginWeatherBinding implements ViewBinding {

    @NonNull

    public final LinearLayout rootLayout;


    @NonNull
    public final AssetImageView iconImage;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView temperatureText;

    /**
     * Parameter names differ from the fields: image goes to iconImage, location to locationText
     * and temperature to temperatureText.
     */
    public LayoutTheme1PluginWeatherBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AssetImageView image,
            @NonNull TextView location,
            @NonNull TextView temperature) {
        this.rootLayout = rootLayout;
        this.iconImage = image;
        this.locationText = location;
        this.temperatureText = temperature;
    }

    @NonNull
    public static LayoutTheme1PluginWeatherBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.icon;
        AssetImageView image = ViewBindings.findChildViewById(rootView, id);
        // The nested checks leave id at the lookup that last failed, for example R.id.location
        // when the location view is missing.
        if (image != null) {
            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location != null) {
                id = R.id.temperature;
                TextView temperature = ViewBindings.findChildViewById(rootView, id);
                if (temperature != null) {
                    // The root is cast only after all three children exist. A root that is not a
                    // LinearLayout throws a ClassCastException here.
                    return new LayoutTheme1PluginWeatherBinding((LinearLayout) rootView, image, location, temperature);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
