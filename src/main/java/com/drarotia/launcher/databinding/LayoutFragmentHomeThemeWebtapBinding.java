/*
 * Wraps the inflated home-theme layout so callers reach six of its child views as typed fields
 * instead of calling findViewById themselves. Either inflate overload loads the layout and hands
 * the root to bind. bind looks up each required child in a fixed order and either builds the
 * binding or throws, naming the first id that is absent. The binding only holds references, so
 * calling bind again on the same root gives an equivalent instance.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_home_theme_webtap.xml.
 */
public final class LayoutFragmentHomeThemeWebtapBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the root to FrameLayout, so a layout whose top
     * element is another class fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout appContainer;
    @NonNull
    public final FrameLayout appContainer2;
    @NonNull
    public final View container;
    @NonNull
    public final FrameLayout pluginContainer;
    @NonNull
    public final FrameLayout scrollContainer;
    @NonNull
    public final View statusBar;

    /**
     * Private, so instances come only from bind, after every argument has been found.
     */
    private LayoutFragmentHomeThemeWebtapBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout appContainer,
            @NonNull FrameLayout appContainer2,
            @NonNull View container,
            @NonNull FrameLayout pluginContainer,
            @NonNull FrameLayout scrollContainer,
            @NonNull View statusBar) {
        this.rootView = rootView;
        this.appContainer = appContainer;
        this.appContainer2 = appContainer2;
        this.container = container;
        this.pluginContainer = pluginContainer;
        this.scrollContainer = scrollContainer;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentHomeThemeWebtapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentHomeThemeWebtapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies the matching LayoutParams type;
        // attaching, when asked for, is the addView call below.
        View root = inflater.inflate(R.layout.layout_fragment_home_theme_webtap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentHomeThemeWebtapBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // With app_container found but app_container2 absent, the block exits at the second
            // check with id set to R.id.app_container2, and the later views are never searched.
            id = R.id.app_container;
            FrameLayout appContainer = ViewBindings.findChildViewById(rootView, id);
            if (appContainer == null) {
                break missingId;
            }

            id = R.id.app_container2;
            FrameLayout appContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (appContainer2 == null) {
                break missingId;
            }

            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.plugin_container;
            FrameLayout pluginContainer = ViewBindings.findChildViewById(rootView, id);
            if (pluginContainer == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            FrameLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            return new LayoutFragmentHomeThemeWebtapBinding((FrameLayout) rootView, appContainer, appContainer2, container, pluginContainer, scrollContainer, statusBar);
        }
        // getResourceName gives the package:type/entry form, so that case yields "Missing required
        // view with ID: <package>:id/app_container2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
