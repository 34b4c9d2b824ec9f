package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.home.plugin.HomePluginContainer;

/**
 * Home fragment layout: a FrameLayout root, a HomePluginContainer and a FragmentContainerView. All
 * three are final and set once in the constructor.
 */
public final class LayoutFragmentHomeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HomePluginContainer pluginContainer;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public LayoutFragmentHomeBinding(@NonNull FrameLayout rootView,
                                      @NonNull HomePluginContainer pluginContainer,
                                      @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.pluginContainer = pluginContainer;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
