/*
 * Resolves seven views of a FrameLayout-rooted layout into final fields, several of them the
 * project's own CarPlayComponent and CarPlayTouchLayout types. inflate produces the view tree and
 * hands the root to bind. bind looks up each id in a fixed order and builds the binding only when
 * all are present. The first missing id is reported through a NullPointerException, and a view
 * whose class does not match its field type fails with a ClassCastException at its lookup.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.home.carplay.widget.CarPlayComponent;
import com.drarotia.launcher.main.home.carplay.widget.CarPlayTouchLayout;

/**
 * Binding for layout/layout_fragment_home_theme_carplay.xml.
 */
public final class LayoutFragmentHomeThemeCarplayBinding implements ViewBinding {
    /**
     * Private; getRoot returns it, and it is the same object that was passed to bind.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CarPlayComponent addCustomApp;
    @NonNull
    public final LinearLayout customAppComponents;
    @NonNull
    public final FrameLayout customAppContainer;
    /**
     * rootLayout, scrollContainer and verticalScrollView share the CarPlayTouchLayout type, so
     * each of those three ids must resolve to that class or a subclass.
     */
    @NonNull
    public final CarPlayTouchLayout rootLayout;
    @NonNull
    public final CarPlayTouchLayout scrollContainer;
    @NonNull
    public final CarPlayTouchLayout verticalScrollView;
    @NonNull
    public final FrameLayout widgetComponents;

    /**
     * Private, so bind is the only way to obtain an instance with these fields set.
     */
    private LayoutFragmentHomeThemeCarplayBinding(@NonNull FrameLayout rootView,
            @NonNull CarPlayComponent addCustomApp,
            @NonNull LinearLayout customAppComponents,
            @NonNull FrameLayout customAppContainer,
            @NonNull CarPlayTouchLayout rootLayout,
            @NonNull CarPlayTouchLayout scrollContainer,
            @NonNull CarPlayTouchLayout verticalScrollView,
            @NonNull FrameLayout widgetComponents) {
        this.rootView = rootView;
        this.addCustomApp = addCustomApp;
        this.customAppComponents = customAppComponents;
        this.customAppContainer = customAppContainer;
        this.rootLayout = rootLayout;
        this.scrollContainer = scrollContainer;
        this.verticalScrollView = verticalScrollView;
        this.widgetComponents = widgetComponents;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation with no parent.
     */
    @NonNull
    public static LayoutFragmentHomeThemeCarplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true because addView is called on it.
     */
    @NonNull
    public static LayoutFragmentHomeThemeCarplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so the returned view is this layout's root, which bind casts to
        // FrameLayout; parent lets the inflater produce matching layout params.
        View root = inflater.inflate(R.layout.layout_fragment_home_theme_carplay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a FrameLayout root containing all seven ids; it inflates nothing itself.
     */
    @NonNull
    public static LayoutFragmentHomeThemeCarplayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Each step stores its id before the lookup, so a break leaves the failed id for the error
        // path.
        missingId: {
            id = R.id.add_custom_app;
            // add_custom_app must be a CarPlayComponent; the implicit cast on the generic lookup
            // throws ClassCastException here if it is not.
            CarPlayComponent addCustomApp = ViewBindings.findChildViewById(rootView, id);
            if (addCustomApp == null) {
                break missingId;
            }

            id = R.id.custom_app_components;
            LinearLayout customAppComponents = ViewBindings.findChildViewById(rootView, id);
            if (customAppComponents == null) {
                break missingId;
            }

            id = R.id.custom_app_container;
            FrameLayout customAppContainer = ViewBindings.findChildViewById(rootView, id);
            if (customAppContainer == null) {
                break missingId;
            }

            id = R.id.root_layout;
            // If root_layout were absent, the three earlier lookups succeed, this one returns
            // null, and the break skips scroll_container, vertical_scroll_view and
            // widget_components, so the message names root_layout.
            CarPlayTouchLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            CarPlayTouchLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.vertical_scroll_view;
            CarPlayTouchLayout verticalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (verticalScrollView == null) {
                break missingId;
            }

            id = R.id.widget_components;
            FrameLayout widgetComponents = ViewBindings.findChildViewById(rootView, id);
            if (widgetComponents == null) {
                break missingId;
            }

            // Reached only with seven non-null views; the root cast is the last check.
            return new LayoutFragmentHomeThemeCarplayBinding((FrameLayout) rootView, addCustomApp, customAppComponents, customAppContainer, rootLayout, scrollContainer, verticalScrollView, widgetComponents);
        }
        // The resource name is in package:type/entry form; an id not present in these resources
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
