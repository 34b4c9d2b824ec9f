package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Container binding with just a FrameLayout root. getRoot returns that same instance.
 */
public final class LayoutFragmentLightAppstoreCotainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LayoutFragmentLightAppstoreCotainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
