/*
 * Binds the wetap-themed navigator-bar layout's ten required child views to public fields. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up every
 * child by id in a fixed order, stopping at the first missing one with an exception that names it.
 * A binding only exists once all ten are found, so callers use the fields without null checks.
 * getRoot returns the FrameLayout root.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import android.widget.LinearLayout;

/**
 * Binding for layout/layout_fragment_navigator_bar_theme_wetap.xml.
 */
public final class LayoutFragmentNavigatorBarThemeWetapBinding implements ViewBinding {
    /**
     * Kept private behind getRoot. bind casts the passed view to FrameLayout, so a root of any
     * other type throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View airCondition;
    /**
     * Looked up by its own id, separately from airCondition, so both views must be present for
     * binding to succeed.
     */
    @NonNull
    public final View airConditionRl;
    /**
     * Typed LinearLayout, while most siblings are plain View. The lookup result is cast to
     * LinearLayout, so a custom_app of another class throws ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout customApp;
    @NonNull
    public final View home;
    @NonNull
    public final View localApp;
    @NonNull
    public final View lockscreen;
    @NonNull
    public final View middleLayout;
    @NonNull
    public final View music;
    @NonNull
    public final ImageView navigation;
    @NonNull
    public final View volume;

    /**
     * The constructor is private, so bind is the only source of instances. Because bind checks all
     * ten views first, no field is ever null.
     */
    private LayoutFragmentNavigatorBarThemeWetapBinding(@NonNull FrameLayout rootView,
            @NonNull View airCondition,
            @NonNull View airConditionRl,
            @NonNull LinearLayout customApp,
            @NonNull View home,
            @NonNull View localApp,
            @NonNull View lockscreen,
            @NonNull View middleLayout,
            @NonNull View music,
            @NonNull ImageView navigation,
            @NonNull View volume) {
        this.rootView = rootView;
        this.airCondition = airCondition;
        this.airConditionRl = airConditionRl;
        this.customApp = customApp;
        this.home = home;
        this.localApp = localApp;
        this.lockscreen = lockscreen;
        this.middleLayout = middleLayout;
        this.music = music;
        this.navigation = navigation;
        this.volume = volume;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentNavigatorBarThemeWetapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call, so the parent only shapes the root's
     * layout params. addView attaches it afterwards when attachToParent is true, and that call
     * needs a non-null parent.
     */
    @NonNull
    public static LayoutFragmentNavigatorBarThemeWetapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_navigator_bar_theme_wetap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentNavigatorBarThemeWetapBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each null lookup breaks out here, skipping the constructor call. With id left on the
        // failing view, the throw names exactly one child. For example, if air_condition is found
        // but air_condition_rl is not, air_condition_rl is reported and the remaining eight
        // lookups are never run.
        missingId: {
            id = R.id.air_condition;
            View airCondition = ViewBindings.findChildViewById(rootView, id);
            if (airCondition == null) {
                break missingId;
            }

            id = R.id.air_condition_rl;
            View airConditionRl = ViewBindings.findChildViewById(rootView, id);
            if (airConditionRl == null) {
                break missingId;
            }

            id = R.id.custom_app;
            LinearLayout customApp = ViewBindings.findChildViewById(rootView, id);
            if (customApp == null) {
                break missingId;
            }

            id = R.id.home;
            View home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.local_app;
            View localApp = ViewBindings.findChildViewById(rootView, id);
            if (localApp == null) {
                break missingId;
            }

            id = R.id.lockscreen;
            View lockscreen = ViewBindings.findChildViewById(rootView, id);
            if (lockscreen == null) {
                break missingId;
            }

            id = R.id.middle_layout;
            View middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = R.id.music;
            View music = ViewBindings.findChildViewById(rootView, id);
            if (music == null) {
                break missingId;
            }

            id = R.id.navigation;
            ImageView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.volume;
            View volume = ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view. The FrameLayout cast is done
            // last, so a wrongly typed root shows up here as a ClassCastException.
            return new LayoutFragmentNavigatorBarThemeWetapBinding((FrameLayout) rootView, airCondition, airConditionRl, customApp, home, localApp, lockscreen, middleLayout, music, navigation, volume);
        }
        // getResourceName maps the int id to its full "package:id/name" string, which is more
        // readable in the error than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is built with concat, and the name comes from id as it was when the labeled
        // block was left.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
