/*
 * Binds a FrameLayout-rooted home layout holding two LinearLayouts and three
 * FragmentContainerViews found by id. inflate creates the root against an optional parent,
 * attaches it only on request and hands it to bind. bind looks up custom_app, fist_layout,
 * map_plugin_fragment, pin_app and status_bar in that order, then either builds the binding or
 * throws NullPointerException naming the first id that is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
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
    public final LinearLayout customApp;
    /**
     * The FragmentContainerView fields are held only as views; nothing in this class places a
     * fragment into them.
     */
    @NonNull
    public final FragmentContainerView fistLayout;
    @NonNull
    public final FragmentContainerView mapPluginFragment;
    @NonNull
    public final LinearLayout pinApp;
    @NonNull
    public final FragmentContainerView statusBar;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every field.
     */
    private LayoutFragmentHomeTheme1Binding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout customApp,
            @NonNull FragmentContainerView fistLayout,
            @NonNull FragmentContainerView mapPluginFragment,
            @NonNull LinearLayout pinApp,
            @NonNull FragmentContainerView statusBar) {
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
        // Delegates with a null parent and no attaching, so the root ends up in no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentHomeTheme1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params and nothing is attached
        // here.
        View root = inflater.inflate(R.layout.layout_fragment_home_theme1, parent, false);
        // A true attachToParent with a null parent fails at addView with NullPointerException.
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
            LinearLayout customApp = ViewBindings.findChildViewById(rootView, id);
            if (customApp == null) {
                break missingId;
            }

            id = R.id.fist_layout;
            // A view with this id that is not a FragmentContainerView throws ClassCastException at
            // this assignment.
            FragmentContainerView fistLayout = ViewBindings.findChildViewById(rootView, id);
            if (fistLayout == null) {
                break missingId;
            }

            id = R.id.map_plugin_fragment;
            FragmentContainerView mapPluginFragment = ViewBindings.findChildViewById(rootView, id);
            if (mapPluginFragment == null) {
                break missingId;
            }

            id = R.id.pin_app;
            LinearLayout pinApp = ViewBindings.findChildViewById(rootView, id);
            if (pinApp == null) {
                break missingId;
            }

            id = R.id.status_bar;
            FragmentContainerView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // The FrameLayout cast on the root is checked only after all five children were found.
            return new LayoutFragmentHomeTheme1Binding((FrameLayout) rootView, customApp, fistLayout, mapPluginFragment, pinApp, statusBar);
        }
        // Example: with pin_app absent, the three lookups before it succeed, id is R.id.pin_app,
        // and status_bar is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
