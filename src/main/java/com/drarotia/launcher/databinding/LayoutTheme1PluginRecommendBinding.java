/*
 * Binds the layout_theme1_plugin_recommend layout. inflate adds its content to a caller's
 * ViewGroup and passes that parent to bind. bind requires a Banner with id vp and throws naming vp
 * if it is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.youth.banner.Banner;

/**
 * A merge layout: the root is the parent it is inflated into, holding the recommend banner.
 */
public final class LayoutTheme1PluginRecommendBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Banner vp;

    /**
     * Private, so bindings come only from bind, called directly or via inflate.
     */
    private LayoutTheme1PluginRecommendBinding(@NonNull View rootView, @NonNull Banner vp) {
        this.rootView = rootView;
        this.vp = vp;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTheme1PluginRecommendBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent would leave nothing to inflate into or search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_theme1_plugin_recommend, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutTheme1PluginRecommendBinding bind(@NonNull View rootView) {
        // Only one view is required, so a plain null check takes the place of a labelled block.
        int id = R.id.vp;
        Banner vp = ViewBindings.findChildViewById(rootView, id);
        if (vp == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutTheme1PluginRecommendBinding(rootView, vp);
    }
}
