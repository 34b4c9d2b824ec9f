/*
 * Binds the ten child views of the aircondition4x2 layout to typed, final fields. inflate builds
 * the tree from its layout resource, optionally adds it to a parent and passes the root to bind.
 * bind looks up each child in a fixed order and calls the private constructor only when all of
 * them are found. A missing child ends bind with a NullPointerException naming that child, so no
 * partly filled binding is ever returned, and getRoot gives back the FrameLayout root.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_plugin_car_aircondition4x2.xml.
 */
public final class LayoutFragmentPluginCarAircondition4x2Binding implements ViewBinding {
    /**
     * Root of the tree. bind casts the view it receives to FrameLayout, so the layout's top
     * element must be one or bind throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivAcPowerState;
    @NonNull
    public final ImageView ivTemperatureLeft;
    @NonNull
    public final ImageView ivTemperatureRight;
    @NonNull
    public final ImageView ivWind;
    @NonNull
    public final ImageView ivWindLevelLeft;
    @NonNull
    public final ImageView ivWindLevelRight;
    /**
     * Typed as plain View, so any widget under R.id.temperature passes bind, whereas the ImageView
     * and TextView fields fail on a type mismatch.
     */
    @NonNull
    public final View temperature;
    @NonNull
    public final TextView tvTemperature;
    @NonNull
    public final TextView tvTemperatureUnit;
    @NonNull
    public final TextView tvWindLevel;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private LayoutFragmentPluginCarAircondition4x2Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivAcPowerState,
            @NonNull ImageView ivTemperatureLeft,
            @NonNull ImageView ivTemperatureRight,
            @NonNull ImageView ivWind,
            @NonNull ImageView ivWindLevelLeft,
            @NonNull ImageView ivWindLevelRight,
            @NonNull View temperature,
            @NonNull TextView tvTemperature,
            @NonNull TextView tvTemperatureUnit,
            @NonNull TextView tvWindLevel) {
        this.rootView = rootView;
        this.ivAcPowerState = ivAcPowerState;
        this.ivTemperatureLeft = ivTemperatureLeft;
        this.ivTemperatureRight = ivTemperatureRight;
        this.ivWind = ivWind;
        this.ivWindLevelLeft = ivWindLevelLeft;
        this.ivWindLevelRight = ivWindLevelRight;
        this.temperature = temperature;
        this.tvTemperature = tvTemperature;
        this.tvTemperatureUnit = tvTemperatureUnit;
        this.tvWindLevel = tvWindLevel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPluginCarAircondition4x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPluginCarAircondition4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout parameters for the
        // root, and the addView below attaches it, so bind gets the layout's own root rather than
        // the parent that a true flag would return.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_car_aircondition4x2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPluginCarAircondition4x2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The first null lookup breaks out of this labeled block and skips the return, so control
        // falls to the throw with id still holding the failed id. For example, if iv_wind is
        // absent, three lookups succeed first, id is R.id.iv_wind and the message ends in
        // id/iv_wind.
        missingId: {
            id = R.id.iv_ac_power_state;
            // findChildViewById is generic, so the ImageView cast happens on this assignment. A
            // view of another type under this id throws ClassCastException here instead of being
            // reported as missing.
            ImageView ivAcPowerState = ViewBindings.findChildViewById(rootView, id);
            if (ivAcPowerState == null) {
                break missingId;
            }

            id = R.id.iv_temperature_left;
            ImageView ivTemperatureLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivTemperatureLeft == null) {
                break missingId;
            }

            id = R.id.iv_temperature_right;
            ImageView ivTemperatureRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTemperatureRight == null) {
                break missingId;
            }

            id = R.id.iv_wind;
            ImageView ivWind = ViewBindings.findChildViewById(rootView, id);
            if (ivWind == null) {
                break missingId;
            }

            id = R.id.iv_wind_level_left;
            ImageView ivWindLevelLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivWindLevelLeft == null) {
                break missingId;
            }

            id = R.id.iv_wind_level_right;
            ImageView ivWindLevelRight = ViewBindings.findChildViewById(rootView, id);
            if (ivWindLevelRight == null) {
                break missingId;
            }

            id = R.id.temperature;
            View temperature = ViewBindings.findChildViewById(rootView, id);
            if (temperature == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tv_temperature_unit;
            TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureUnit == null) {
                break missingId;
            }

            id = R.id.tv_wind_level;
            TextView tvWindLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvWindLevel == null) {
                break missingId;
            }

            return new LayoutFragmentPluginCarAircondition4x2Binding((FrameLayout) rootView, ivAcPowerState, ivTemperatureLeft, ivTemperatureRight, ivWind, ivWindLevelLeft, ivWindLevelRight, temperature, tvTemperature, tvTemperatureUnit, tvWindLevel);
        }
        // Converts the numeric id into its package:type/entry name so the message is readable.
        // This runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
