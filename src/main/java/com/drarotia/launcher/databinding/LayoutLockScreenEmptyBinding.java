package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.live2d.theme.widget.WallpaperSingleView;

/**
 * Binding for the empty lock-screen layout; getRoot returns rootLayout, and wallpaperView is kept
 * for direct access.
 */
public final class LayoutLockScreenEmptyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final WallpaperSingleView wallpaperView;


    public LayoutLockScreenEmptyBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull WallpaperSingleView wallpaperView) {
        this.rootLayout = rootLayout;
        this.wallpaperView = wallpaperView;
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }
}
