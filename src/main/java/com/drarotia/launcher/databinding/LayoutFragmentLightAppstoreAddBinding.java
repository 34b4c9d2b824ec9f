package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Light app store add layout: a RelativeLayout root and an ImageView icon, both fixed at
 * construction and never reassigned.
 */
public final class LayoutFragmentLightAppstoreAddBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    public LayoutFragmentLightAppstoreAddBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull ImageView icon,
                                                  @NonNull ImageView clickView) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
