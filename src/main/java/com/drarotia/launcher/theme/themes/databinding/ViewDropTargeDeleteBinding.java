package com.drarotia.launcher.theme.themes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root itself is the text view, so rootView and getRoot return one object.
 */
public final class ViewDropTargeDeleteBinding implements ViewBinding {
    public final AppCompatTextView rootView;

    public ViewDropTargeDeleteBinding(AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
