/*
 * Binds the layout_lock_screen_empty tree: a ConstraintLayout root holding two WallpaperSingleView
 * children, wallpaper_view and single_view. inflate builds the root unattached and hands it to
 * bind. bind requires both children, looking up wallpaper_view first, and throws naming the first
 * one missing. getRoot returns the ConstraintLayout.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.live2d.theme.widget.WallpaperSingleView;

public final class LayoutLockScreenEmptyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final WallpaperSingleView wallpaperView;
    @NonNull
    public final WallpaperSingleView singleView;


    public LayoutLockScreenEmptyBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull WallpaperSingleView wallpaperView,
            @NonNull WallpaperSingleView singleView) {
        this.rootLayout = rootLayout;
        this.wallpaperView = wallpaperView;
        this.singleView = singleView;
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutLockScreenEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLockScreenEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes layout params. Attaching is done by addView below, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_lock_screen_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLockScreenEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block to the error path, with id left at the lookup
        // that failed.
        missingId: {
            id = R.id.wallpaper_view;
            WallpaperSingleView wallpaperView = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperView == null) {
                break missingId;
            }

            id = R.id.single_view;
            WallpaperSingleView singleView = ViewBindings.findChildViewById(rootView, id);
            if (singleView == null) {
                break missingId;
            }

            // Both children must be WallpaperSingleView instances, since the generic lookup casts
            // them at assignment. The root cast here throws a ClassCastException for a root that
            // is not a ConstraintLayout.
            return new LayoutLockScreenEmptyBinding((ConstraintLayout) rootView, wallpaperView, singleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
