/*
 * Wraps the image browser's lower floating frame by collecting four child views into final fields:
 * a bottom view, a WallpagerContainerView, a WallpaperSetView and a CommonToolBar. Both inflate
 * methods build the views from the layout and always hand the root to bind. bind does the lookups
 * in a fixed order and either returns a complete binding or throws an exception naming the first
 * absent view.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.main.widgets.CommonToolBar;
import com.drarotia.launcher.main.widgets.WallpaperSetView;
import com.drarotia.launcher.main.widgets.WallpagerContainerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_image_browser_down_float_frame.xml.
 */
public final class LayoutImageBrowserDownFloatFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View setWallpaperBottom;

    @NonNull
    public final WallpagerContainerView media;

    @NonNull
    public final WallpaperSetView setWallpaperView;

    @NonNull
    public final CommonToolBar toolbar;

    /**
     * Private, so instances come only from bind, which passes views already checked for null.
     */
    private LayoutImageBrowserDownFloatFrameBinding(@NonNull FrameLayout rootView,
            @NonNull View setWallpaperBottom, @NonNull WallpagerContainerView media, @NonNull WallpaperSetView setWallpaperView, @NonNull CommonToolBar toolbar) {
        this.rootView = rootView;
        this.setWallpaperBottom = setWallpaperBottom;
        this.media = media;
        this.setWallpaperView = setWallpaperView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImageBrowserDownFloatFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImageBrowserDownFloatFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root for bind rather
        // than parent; parent only supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.layout_image_browser_down_float_frame, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImageBrowserDownFloatFrameBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups stop at the first null, so when several views are absent only the earliest in
        // this order is reported.
        missingId: {
            id = R.id.set_wallpaper_bottom;
            View setWallpaperBottom = ViewBindings.findChildViewById(rootView, id);
            if (setWallpaperBottom == null) {
                break missingId;
            }

            id = R.id.media;
            WallpagerContainerView media = ViewBindings.findChildViewById(rootView, id);
            if (media == null) {
              break missingId;
            }

            id = R.id.set_wallpaper_view;
            WallpaperSetView setWallpaperView = ViewBindings.findChildViewById(rootView, id);
            if (setWallpaperView == null) {
              break missingId;
            }

            id = R.id.toolbar;
            CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
              break missingId;
            }

            // The layout root must be a FrameLayout for this cast to succeed.
            return new LayoutImageBrowserDownFloatFrameBinding((FrameLayout) rootView, setWallpaperBottom, media, setWallpaperView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
