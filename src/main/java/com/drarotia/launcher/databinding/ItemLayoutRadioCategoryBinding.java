package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Root and title are both AppCompatTextView instances and may be the same view.
 */
public final class ItemLayoutRadioCategoryBinding implements ViewBinding {
    public final AppCompatTextView rootView;
    public final AppCompatTextView titleView;

    public ItemLayoutRadioCategoryBinding(AppCompatTextView rootView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
