/*
 * Gives typed access to the three content views of the view_wallpaper_single layout: an ImageView,
 * a SinglePlayerView and a WebView, under a FrameLayout root. Both inflate overloads end in bind,
 * which must find all three children or throw, so a binding never holds a missing view.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.live2d.theme.widget.SinglePlayerView;

/**
 * Binding for layout/view_wallpaper_single.xml.
 */
public final class ViewWallpaperSingleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView img;
    @NonNull
    public final SinglePlayerView video;
    @NonNull
    public final WebView web;

    private ViewWallpaperSingleBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView img,
            @NonNull SinglePlayerView video,
            @NonNull WebView web) {
        this.rootView = rootView;
        this.img = img;
        this.video = video;
        this.web = web;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWallpaperSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWallpaperSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The one-argument overload reaches here with a null parent and false, which creates the
        // view detached for the caller to add later.
        View root = inflater.inflate(R.layout.view_wallpaper_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWallpaperSingleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookup order is img, video, web. If both video and web are absent, only video is
        // reported, because the break happens at the first failure.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.video;
            SinglePlayerView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.web;
            WebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // All three views are found before this cast, so a root of the wrong group type fails
            // here with ClassCastException after the lookups have succeeded.
            return new ViewWallpaperSingleBinding((FrameLayout) rootView, img, video, web);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
