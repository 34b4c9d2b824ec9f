package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for an app item that keeps a RelativeLayout root, an AppCompat icon and a title
 * view.
 */
public final class LayoutCustomAppItemBinding implements ViewBinding {
    public final AppCompatImageView iconView;
    public final RelativeLayout rootView;
    public final AppCompatTextView titleView;

    public LayoutCustomAppItemBinding(RelativeLayout rootView, AppCompatImageView iconView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the RelativeLayout root rather than the icon or title.
        return this.rootView;
    }
}
