/*
 * Gives typed access to the views of the portrait home layout: app rows, a horizontal scroll row,
 * and three fragment containers. The inflate methods inflate the layout and pass the root to bind,
 * which can also be used on a view inflated elsewhere. bind finds nine ids under the root in a
 * fixed order, stops at the first that is missing, and throws with that id's resource name. Only
 * when all nine are present, and the root is a FrameLayout, does it build the binding through the
 * private constructor.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_fragment_port_home.xml.
 */
public final class LayoutFragmentPortHomeBinding implements ViewBinding {
    /**
     * The view handed to bind, returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * customApp and customAppEx are LinearLayouts, so children can be added or read through the
     * LinearLayout API without casts.
     */
    @NonNull
    public final LinearLayout customApp;
    @NonNull
    public final LinearLayout customAppEx;
    /**
     * fistLayout is held as plain View in this layout.
     */
    @NonNull
    public final View fistLayout;
    /**
     * These fields hold container views only. The binding keeps no reference to any fragment
     * placed in them.
     */
    @NonNull
    public final FragmentContainerView mapPluginFragment;
    @NonNull
    public final FragmentContainerView musicPluginFragment;
    @NonNull
    public final LinearLayout pinApp;
    @NonNull
    public final LinearLayout pinAppLine2;
    /**
     * A HorizontalScrollView, found by its own id and stored independently of the other rows.
     */
    @NonNull
    public final HorizontalScrollView scrollViewLine2;
    @NonNull
    public final FragmentContainerView statusBar;

    /**
     * Private, so every instance comes from bind with all references checked for null. Argument
     * order must match the field order in the body, since several arguments share a type.
     */
    private LayoutFragmentPortHomeBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout customApp,
            @NonNull LinearLayout customAppEx,
            @NonNull View fistLayout,
            @NonNull FragmentContainerView mapPluginFragment,
            @NonNull FragmentContainerView musicPluginFragment,
            @NonNull LinearLayout pinApp,
            @NonNull LinearLayout pinAppLine2,
            @NonNull HorizontalScrollView scrollViewLine2,
            @NonNull FragmentContainerView statusBar) {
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
        // No parent is given, so the root is created detached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPortHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns this layout's root, which bind
        // needs. A non-null parent still provides LayoutParams.
        View root = inflater.inflate(R.layout.layout_fragment_port_home, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPortHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Every lookup stores its id before searching. A null result breaks to the code after this
        // block, so the thrown message names that view. If custom_app is missing, nothing after it
        // is searched.
        missingId: {
            id = R.id.custom_app;
            LinearLayout customApp = ViewBindings.findChildViewById(rootView, id);
            if (customApp == null) {
                break missingId;
            }

            id = R.id.custom_app_ex;
            LinearLayout customAppEx = ViewBindings.findChildViewById(rootView, id);
            if (customAppEx == null) {
                break missingId;
            }

            id = R.id.fist_layout;
            View fistLayout = ViewBindings.findChildViewById(rootView, id);
            if (fistLayout == null) {
                break missingId;
            }

            id = R.id.map_plugin_fragment;
            FragmentContainerView mapPluginFragment = ViewBindings.findChildViewById(rootView, id);
            if (mapPluginFragment == null) {
                break missingId;
            }

            id = R.id.music_plugin_fragment;
            FragmentContainerView musicPluginFragment = ViewBindings.findChildViewById(rootView, id);
            if (musicPluginFragment == null) {
                break missingId;
            }

            id = R.id.pin_app;
            LinearLayout pinApp = ViewBindings.findChildViewById(rootView, id);
            if (pinApp == null) {
                break missingId;
            }

            id = R.id.pin_app_line2;
            LinearLayout pinAppLine2 = ViewBindings.findChildViewById(rootView, id);
            if (pinAppLine2 == null) {
                break missingId;
            }

            id = R.id.scroll_view_line2;
            HorizontalScrollView scrollViewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLine2 == null) {
                break missingId;
            }

            id = R.id.status_bar;
            FragmentContainerView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // Requires a FrameLayout root, otherwise ClassCastException.
            return new LayoutFragmentPortHomeBinding((FrameLayout) rootView, customApp, customAppEx, fistLayout, mapPluginFragment, musicPluginFragment, pinApp, pinAppLine2, scrollViewLine2, statusBar);
        }
        // Only reached through a break, with id set by the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
