/*
 * Holds a RelativeLayout root, an ImageView and a TextView passed to its public constructor, the
 * only way this class is built; getRoot returns that root.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBottomCustomAppItemBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView labelView;
    public final RelativeLayout rootView;

    public LayoutBottomCustomAppItemBinding(RelativeLayout rootView, ImageView iconView, TextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
