package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * One event item: a LinearLayout root with an AppCompatImageView icon and a TextView title. All
 * three are passed in already created.
 */
public final class LayoutFragmentLightAppstoreEventItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    public LayoutFragmentLightAppstoreEventItemBinding(@NonNull LinearLayout rootView,
                                                        @NonNull AppCompatImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
