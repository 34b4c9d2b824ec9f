/*
 * Lets a HomeTheme1PluginContainer receive the contents of layout_fragment_home_theme1_in_plugin
 * and exposes the fragment container and content frame placed inside it. Unlike the other
 * bindings, inflate takes a required parent, inflates straight into it and then binds that parent,
 * so the container must exist before inflation. bind finds fragment_container and then content
 * among the children. It throws a NullPointerException naming the first one not found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.home.plugin.HomeTheme1PluginContainer;

/**
 * The root itself is a HomeTheme1PluginContainer rather than a plain layout, so getRoot hands out
 * that custom view. The layout is a merge into that container.
 */
public final class LayoutFragmentHomeTheme1InPluginBinding implements ViewBinding {
    @NonNull
    public final HomeTheme1PluginContainer rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final FrameLayout content;

    public LayoutFragmentHomeTheme1InPluginBinding(@NonNull HomeTheme1PluginContainer rootView,
                                                    @NonNull FragmentContainerView fragmentContainer,
                                                    @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentHomeTheme1InPluginBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is required because it both receives the inflated children and becomes the
        // root that bind works on.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to it, so no
        // separate addView is needed.
        inflater.inflate(R.layout.layout_fragment_home_theme1_in_plugin, parent);
        // Binds parent, not the inflater's return value. parent must be a
        // HomeTheme1PluginContainer or the cast in bind fails.
        return bind(parent);
    }

    @NonNull
    public static LayoutFragmentHomeTheme1InPluginBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup in progress so the exception after a break names the missing view.
        // fragment_container is checked before content.
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is any view other than a
            // HomeTheme1PluginContainer.
            return new LayoutFragmentHomeTheme1InPluginBinding((HomeTheme1PluginContainer) rootView, fragmentContainer, content);
        }
        // Resolves the failing id to its package:id/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
