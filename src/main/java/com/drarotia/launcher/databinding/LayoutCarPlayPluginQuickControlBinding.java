/*
 * Binds the layout_car_play_plugin_quick_control layout: a ConstraintLayout root holding fourteen
 * required children, seven ImageViews, two TextViews and five plain Views such as brightness,
 * volume and wifi. inflate builds the tree and calls bind, which looks up each child in a fixed
 * order and returns a binding of direct references, or throws NullPointerException with the
 * resource name of the first one it cannot find.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutCarPlayPluginQuickControlBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final TextView textView;
    /**
     * Declared after textView because the fields follow bind's lookup order, where image_view6
     * comes after text_view.
     */
    public final ImageView imageView6;
    public final View brightness;
    public final View lockScreen;
    public final View setting;
    public final View volume;
    /**
     * Paired with wallpaperOrAirConditionerTitle; both are required, so a layout lacking either
     * fails bind.
     */
    public final ImageView wallpaperOrAirConditioner;
    public final TextView wallpaperOrAirConditionerTitle;
    public final View wifi;

    /**
     * Fifteen parameters taken by position in bind's lookup order; seven are ImageViews and five
     * plain Views, so a misordered call compiles but fills the wrong fields.
     */
    public LayoutCarPlayPluginQuickControlBinding(ConstraintLayout rootView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView, ImageView imageView6, View brightness, View lockScreen, View setting, View volume, ImageView wallpaperOrAirConditioner, TextView wallpaperOrAirConditionerTitle, View wifi) {
        this.rootView = rootView;
            this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.textView = textView;
        this.imageView6 = imageView6;
        this.brightness = brightness;
        this.lockScreen = lockScreen;
        this.setting = setting;
        this.volume = volume;
        this.wallpaperOrAirConditioner = wallpaperOrAirConditioner;
        this.wallpaperOrAirConditionerTitle = wallpaperOrAirConditionerTitle;
        this.wifi = wifi;
}

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCarPlayPluginQuickControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarPlayPluginQuickControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false; attaching, when asked, happens through addView.
        View root = inflater.inflate(R.layout.layout_car_play_plugin_quick_control, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarPlayPluginQuickControlBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.image_view;
            // First lookup; each later one runs only if all before it found their view.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.image_view2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.image_view3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.image_view4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.image_view5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.text_view;
            // Example: if image_view through image_view5 exist but text_view does not, the break
            // fires with id set to text_view and image_view6 is never searched.
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.image_view6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.brightness;
            // The five plain View fields accept any view type, so only their presence is checked.
            View brightness = ViewBindings.findChildViewById(rootView, id);
            if (brightness == null) {
                break missingId;
            }

            id = R.id.lock_screen;
            View lockScreen = ViewBindings.findChildViewById(rootView, id);
            if (lockScreen == null) {
                break missingId;
            }

            id = R.id.setting;
            View setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.volume;
            View volume = ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            id = R.id.wallpaper_or_air_conditioner;
            // Must be an ImageView or subclass; a view of another type under this id fails the
            // cast with ClassCastException.
            ImageView wallpaperOrAirConditioner = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperOrAirConditioner == null) {
                break missingId;
            }

            id = R.id.wallpaper_or_air_conditioner_title;
            TextView wallpaperOrAirConditionerTitle = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperOrAirConditionerTitle == null) {
                break missingId;
            }

            id = R.id.wifi;
            // Searched last, so an absent wifi is reported only when all thirteen lookups above
            // succeeded.
            View wifi = ViewBindings.findChildViewById(rootView, id);
            if (wifi == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutCarPlayPluginQuickControlBinding((ConstraintLayout) rootView, imageView, imageView2, imageView3, imageView4, imageView5, textView, imageView6, brightness, lockScreen, setting, volume, wallpaperOrAirConditioner, wallpaperOrAirConditionerTitle, wifi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
