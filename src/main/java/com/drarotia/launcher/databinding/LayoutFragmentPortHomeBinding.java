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
 * Binding for layout/layout_fragment_port_home.xml.
 */
public final class LayoutFragmentPortHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View customApp;
    @NonNull
    public final View customAppEx;
    @NonNull
    public final View fistLayout;
    @NonNull
    public final View mapPluginFragment;
    @NonNull
    public final View musicPluginFragment;
    @NonNull
    public final View pinApp;
    @NonNull
    public final View pinAppLine2;
    @NonNull
    public final View scrollViewLine2;
    @NonNull
    public final View statusBar;

    private LayoutFragmentPortHomeBinding(@NonNull FrameLayout rootView,
            @NonNull View customApp,
            @NonNull View customAppEx,
            @NonNull View fistLayout,
            @NonNull View mapPluginFragment,
            @NonNull View musicPluginFragment,
            @NonNull View pinApp,
            @NonNull View pinAppLine2,
            @NonNull View scrollViewLine2,
            @NonNull View statusBar) {
        this.rootView = rootView;
        this.customApp = customApp;
        this.customAppEx = customAppEx;
        this.fistLayout = fistLayout;
        this.mapPluginFragment = mapPluginFragment;
        this.musicPluginFragment = musicPluginFragment;
        this.pinApp = pinApp;
        this.pinAppLine2 = pinAppLine2;
        this.scrollViewLine2 = scrollViewLine2;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPortHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPortHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_port_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPortHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.custom_app;
            View customApp = ViewBindings.findChildViewById(rootView, id);
            if (customApp == null) {
                break missingId;
            }

            id = R.id.custom_app_ex;
            View customAppEx = ViewBindings.findChildViewById(rootView, id);
            if (customAppEx == null) {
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

            id = R.id.music_plugin_fragment;
            View musicPluginFragment = ViewBindings.findChildViewById(rootView, id);
            if (musicPluginFragment == null) {
                break missingId;
            }

            id = R.id.pin_app;
            View pinApp = ViewBindings.findChildViewById(rootView, id);
            if (pinApp == null) {
                break missingId;
            }

            id = R.id.pin_app_line2;
            View pinAppLine2 = ViewBindings.findChildViewById(rootView, id);
            if (pinAppLine2 == null) {
                break missingId;
            }

            id = R.id.scroll_view_line2;
            View scrollViewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLine2 == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            return new LayoutFragmentPortHomeBinding((FrameLayout) rootView, customApp, customAppEx, fistLayout, mapPluginFragment, musicPluginFragment, pinApp, pinAppLine2, scrollViewLine2, statusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
