package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Holds a LinearLayoutCompat as both its root and its only field. getRoot returns that root.
 */
public final class LayoutFragmentLightAppstoreHomeItemItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    public LayoutFragmentLightAppstoreHomeItemItemBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView icon, @NonNull DarkModeTextView title) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
