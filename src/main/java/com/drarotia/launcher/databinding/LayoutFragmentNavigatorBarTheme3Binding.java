/*
 * Binds the theme3 navigator-bar layout's eight required child views to public fields. inflate
 * turns the layout resource into a view tree and hands the root to bind. bind looks up each child
 * by id in a fixed order and throws on the first one that is absent. A returned binding therefore
 * has every field set, and getRoot gives back the FrameLayout root.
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
 * Binding for layout/layout_fragment_navigator_bar_theme3.xml.
 */
public final class LayoutFragmentNavigatorBarTheme3Binding implements ViewBinding {
    /**
     * Reached only through getRoot. bind casts the given view to FrameLayout, so binding a
     * differently typed root fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View airCondition;
    /**
     * Typed LinearLayout, so the lookup result is cast to that class. A custom_app view of another
     * type throws ClassCastException in bind instead of the missing-view exception.
     */
    @NonNull
    public final LinearLayout customApp;
    @NonNull
    public final View lockscreen;
    @NonNull
    public final View middleLayout;
    @NonNull
    public final View music;
    /**
     * Typed ImageView, so a navigation view of another class fails its cast in bind even though it
     * was found.
     */
    @NonNull
    public final ImageView navigation;
    @NonNull
    public final View news;
    @NonNull
    public final View volume;

    /**
     * The constructor is private, so instances come only from bind. bind has checked each
     * argument, which is why every field can be declared non-null.
     */
    private LayoutFragmentNavigatorBarTheme3Binding(@NonNull FrameLayout rootView,
            @NonNull View airCondition,
            @NonNull LinearLayout customApp,
            @NonNull View lockscreen,
            @NonNull View middleLayout,
            @NonNull View music,
            @NonNull ImageView navigation,
            @NonNull View news,
            @NonNull View volume) {
        this.rootView = rootView;
        this.airCondition = airCondition;
        this.customApp = customApp;
        this.lockscreen = lockscreen;
        this.middleLayout = middleLayout;
        this.music = music;
        this.navigation = navigation;
        this.news = news;
        this.volume = volume;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentNavigatorBarTheme3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params, with attachToRoot false. When
     * attachToParent is true the root is attached by addView, which requires a non-null parent.
     */
    @NonNull
    public static LayoutFragmentNavigatorBarTheme3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_navigator_bar_theme3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentNavigatorBarTheme3Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // The lookups run in the order air_condition, custom_app, lockscreen, middle_layout,
        // music, navigation, news, volume. A null result breaks out with id holding that view. For
        // example, if music and volume are both absent, only music is reported.
        missingId: {
            id = R.id.air_condition;
            View airCondition = ViewBindings.findChildViewById(rootView, id);
            if (airCondition == null) {
                break missingId;
            }

            id = R.id.custom_app;
            LinearLayout customApp = ViewBindings.findChildViewById(rootView, id);
            if (customApp == null) {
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

            id = R.id.news;
            View news = ViewBindings.findChildViewById(rootView, id);
            if (news == null) {
                break missingId;
            }

            id = R.id.volume;
            View volume = ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            // The FrameLayout cast runs only once all eight children were found, so a wrong root
            // type is reported as a ClassCastException and not as a missing view.
            return new LayoutFragmentNavigatorBarTheme3Binding((FrameLayout) rootView, airCondition, customApp, lockscreen, middleLayout, music, navigation, news, volume);
        }
        // getResourceName turns the int id into its full "package:id/name" form, so the exception
        // shows which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
