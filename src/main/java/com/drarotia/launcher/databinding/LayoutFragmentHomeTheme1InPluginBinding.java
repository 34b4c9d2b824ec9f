package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.home.plugin.HomeTheme1PluginContainer;

/**
 * The root itself is a HomeTheme1PluginContainer rather than a plain layout, so getRoot hands out
 * that custom view.
 */
public final class LayoutFragmentHomeTheme1InPluginBinding implements ViewBinding {
    @NonNull
    public final HomeTheme1PluginContainer rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public LayoutFragmentHomeTheme1InPluginBinding(@NonNull HomeTheme1PluginContainer rootView,
                                                    @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Unlike most bindings here, this override carries no NonNull annotation.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
