package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the wallpaper upload layout; getRoot returns the FrameLayout passed as rootLayout.
 */
public final class LayoutFragmentWallpaperUploadBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView label;


    /**
     * Eight views come in but only rootLayout, label, imageView and contentLayout are stored. The
     * other views stay reachable only through the view tree under rootLayout.
     */
    public LayoutFragmentWallpaperUploadBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView previewImage,
            @NonNull LinearLayout uploadLayout,
            @NonNull TextView label,
            @NonNull ImageView imageView,
            @NonNull LinearLayout emptyLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView hintText
    ) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
