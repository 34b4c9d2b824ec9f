/*
 * Gives typed access to an air conditioning card: temperature and wind icons and texts, an open
 * button, status views and a power group. inflate builds the layout and hands its root to bind.
 * bind looks up twelve views by id in a fixed order and returns a binding only when every one is
 * found. The first view that is missing ends the search with a NullPointerException naming it, and
 * fields never change once set.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_car_play_plugin_air_condition_style.xml.
 */
public final class LayoutCarPlayPluginAirConditionStyleBinding implements ViewBinding {
    /**
     * The card's top view; bind casts it to FrameLayout, and getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Held as a plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View initStatus;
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
    @NonNull
    public final TextView openBtn;
    @NonNull
    public final View opened;
    /**
     * A ConstraintLayout helper that applies its visibility to the views it references; it is
     * found by id like any other view.
     */
    @NonNull
    public final Group powerGroup;
    @NonNull
    public final TextView tvTemperature;
    @NonNull
    public final TextView tvTemperatureUnit;
    @NonNull
    public final TextView tvWindLevel;

    /**
     * Private, so bind is the only way to build one, and each of the twelve views has already
     * passed a null check.
     */
    private LayoutCarPlayPluginAirConditionStyleBinding(@NonNull FrameLayout rootView,
            @NonNull View initStatus,
            @NonNull ImageView ivTemperatureLeft,
            @NonNull ImageView ivTemperatureRight,
            @NonNull ImageView ivWind,
            @NonNull ImageView ivWindLevelLeft,
            @NonNull ImageView ivWindLevelRight,
            @NonNull TextView openBtn,
            @NonNull View opened,
            @NonNull Group powerGroup,
            @NonNull TextView tvTemperature,
            @NonNull TextView tvTemperatureUnit,
            @NonNull TextView tvWindLevel) {
        this.rootView = rootView;
        this.initStatus = initStatus;
        this.ivTemperatureLeft = ivTemperatureLeft;
        this.ivTemperatureRight = ivTemperatureRight;
        this.ivWind = ivWind;
        this.ivWindLevelLeft = ivWindLevelLeft;
        this.ivWindLevelRight = ivWindLevelRight;
        this.openBtn = openBtn;
        this.opened = opened;
        this.powerGroup = powerGroup;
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
    public static LayoutCarPlayPluginAirConditionStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the card with no parent and no attaching, so the root gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayPluginAirConditionStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false returns the card's own root rather than parent, which bind needs to search and
        // cast; parent only supplies layout params.
        View root = inflater.inflate(R.layout.layout_car_play_plugin_air_condition_style, parent, false);
        // attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayPluginAirConditionStyleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Twelve lookups run in declaration order, from init_status to tv_wind_level. The first
        // null one breaks out, so if both opened and tv_temperature were absent, only opened is
        // reported.
        missingId: {
            // Typed lookups below cast their result when assigned, so a view with the right id but
            // another class throws ClassCastException rather than breaking out.
            id = R.id.init_status;
            View initStatus = ViewBindings.findChildViewById(rootView, id);
            if (initStatus == null) {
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

            id = R.id.open_btn;
            TextView openBtn = ViewBindings.findChildViewById(rootView, id);
            if (openBtn == null) {
                break missingId;
            }

            id = R.id.opened;
            View opened = ViewBindings.findChildViewById(rootView, id);
            if (opened == null) {
                break missingId;
            }

            // The power group is looked up by id like a view; if it is absent, the search stops
            // here and reports power_group.
            id = R.id.power_group;
            Group powerGroup = ViewBindings.findChildViewById(rootView, id);
            if (powerGroup == null) {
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

            // Reached only when all twelve lookups succeed; the root must be a FrameLayout or the
            // cast throws ClassCastException.
            return new LayoutCarPlayPluginAirConditionStyleBinding((FrameLayout) rootView, initStatus, ivTemperatureLeft, ivTemperatureRight, ivWind, ivWindLevelLeft, ivWindLevelRight, openBtn, opened, powerGroup, tvTemperature, tvTemperatureUnit, tvWindLevel);
        }
        // Turns the id of the failed lookup into its package:type/entry name, so the message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
