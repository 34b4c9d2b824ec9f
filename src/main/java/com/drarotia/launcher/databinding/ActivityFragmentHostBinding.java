package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is the given FrameLayout, exposing one image view.
 */
public final class ActivityFragmentHostBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imageView;

    public ActivityFragmentHostBinding(FrameLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the FrameLayout root rather than the image view.
        return this.rootView;
    }
}
