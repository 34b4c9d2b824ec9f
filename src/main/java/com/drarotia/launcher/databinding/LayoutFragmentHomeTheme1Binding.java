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
 * Binding for layout/layout_fragment_home_theme1.xml.
 */
public final class LayoutFragmentHomeTheme1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View customApp;
    @NonNull
    public final View fistLayout;
    @NonNull
    public final View mapPluginFragment;
    @NonNull
    public final View pinApp;
    @NonNull
    public final View statusBar;

    private LayoutFragmentHomeTheme1Binding(@NonNull FrameLayout rootView,
            @NonNull View customApp,
            @NonNull View fistLayout,
            @NonNull View mapPluginFragment,
            @NonNull View pinApp,
            @NonNull View statusBar) {
        this.rootView = rootView;
        this.customApp = customApp;
        this.fistLayout = fistLayout;
        this.mapPluginFragment = mapPluginFragment;
        this.pinApp = pinApp;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentHomeTheme1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentHomeTheme1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_home_theme1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentHomeTheme1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.custom_app;
            View customApp = ViewBindings.findChildViewById(rootView, id);
            if (customApp == null) {
                break missingId;
            }

            id = R.id.fist_layout;
            View fistLayout = ViewBindings.findChildViewById(rootView, id);
            if (fistLayout == null) {
                break missingId;
            }

            id = R.id.map_plugin_fragment;
            View mapPluginFragment = ViewBindings.findChildViewById(rootView, id);
            if (mapPluginFragment == null) {
                break missingId;
            }

            id = R.id.pin_app;
            View pinApp = ViewBindings.findChildViewById(rootView, id);
            if (pinApp == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            return new LayoutFragmentHomeTheme1Binding((FrameLayout) rootView, customApp, fistLayout, mapPluginFragment, pinApp, statusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
