package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the FrameLayout root. No other view of this layout is exposed as a field.
 */
public final class LayoutFragmentHomeContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LayoutFragmentHomeContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
