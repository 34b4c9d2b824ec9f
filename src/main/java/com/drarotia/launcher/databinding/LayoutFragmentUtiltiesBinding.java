package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.zoom.HVScrollView;

/**
 * Binding whose root is the scroll view itself, so getRoot and scrollView return the same object.
 */
public final class LayoutFragmentUtiltiesBinding implements ViewBinding {
    @NonNull
    public final HVScrollView scrollView;

    public LayoutFragmentUtiltiesBinding(@NonNull HVScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public @NonNull View getRoot() {
        return scrollView;
    }
}
