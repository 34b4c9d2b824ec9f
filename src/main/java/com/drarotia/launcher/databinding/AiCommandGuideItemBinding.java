package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a guide item that keeps the root, the icon and the text views.
 */
public final class AiCommandGuideItemBinding implements ViewBinding {
    public final ImageView iconView;
    public final ConstraintLayout rootView;
    public final TextView textView;

    public AiCommandGuideItemBinding(ConstraintLayout rootView, ImageView iconView, TextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root rather than either child.
        return this.rootView;
    }
}
