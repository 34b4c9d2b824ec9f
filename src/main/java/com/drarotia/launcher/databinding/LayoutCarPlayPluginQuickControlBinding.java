package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is stored. The six image views and the text view passed in are not kept, so this
 * binding cannot reach them.
 */
public final class LayoutCarPlayPluginQuickControlBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public LayoutCarPlayPluginQuickControlBinding(ConstraintLayout rootView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView, ImageView imageView6) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
