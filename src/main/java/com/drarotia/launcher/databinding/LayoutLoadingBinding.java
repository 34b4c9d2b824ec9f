package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the loading layout; getRoot returns the LinearLayout passed as rootLayout.
 */
public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;

    public LayoutLoadingBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }
}
