/*
 * Gives a fragment typed access to the home layout: a HomePluginContainer, a
 * FragmentContainerView, a media plugin FrameLayout and a status bar view, all under a FrameLayout
 * root. Both inflate overloads inflate layout_fragment_home detached and pass the result to bind.
 * bind looks up the four children in order and hands them to the constructor. It throws a
 * NullPointerException naming the first absent id, so an instance produced by bind holds no null
 * view.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

import com.drarotia.launcher.main.home.plugin.HomePluginContainer;

public final class LayoutFragmentHomeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HomePluginContainer pluginContainer;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final FrameLayout homeMediaPluginContainer;

    @NonNull
    public final View statusBar;

    public LayoutFragmentHomeBinding(@NonNull FrameLayout rootView,
                                      @NonNull HomePluginContainer pluginContainer,
                                      @NonNull FragmentContainerView fragmentContainer,
                                      @NonNull FrameLayout homeMediaPluginContainer,
                                      @NonNull View statusBar) {
        this.rootView = rootView;
        this.pluginContainer = pluginContainer;
        this.fragmentContainer = fragmentContainer;
        this.homeMediaPluginContainer = homeMediaPluginContainer;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container contributes layout parameters and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. The parent serves only for
        // layout parameters, and the add is done explicitly below. A true attachToParent with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.layout_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookup order is plugin_container, fragment_container, home_media_plugin_container,
        // status_bar. When several are missing, only the first in this order is reported.
        missingId: {
            id = R.id.plugin_container;
            HomePluginContainer pluginContainer = ViewBindings.findChildViewById(rootView, id);
            if (pluginContainer == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.home_media_plugin_container;
            FrameLayout homeMediaPluginContainer = ViewBindings.findChildViewById(rootView, id);
            if (homeMediaPluginContainer == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout. Any other root type fails
            // with ClassCastException after all four children were already found.
            return new LayoutFragmentHomeBinding((FrameLayout) rootView, pluginContainer, fragmentContainer,
                    homeMediaPluginContainer, statusBar);
        }
        // Turns the integer id into its resource name, a package:id/name string, so the exception
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
