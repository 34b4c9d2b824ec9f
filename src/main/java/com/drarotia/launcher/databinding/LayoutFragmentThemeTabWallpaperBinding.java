package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentThemeTabWallpaperBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Both FrameLayout parameters share a type. rootView becomes the root returned by getRoot, and
     * the other is stored as frameLayout, so swapping them still compiles.
     */
    public LayoutFragmentThemeTabWallpaperBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
