package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the tutorial mask's views; both references are fixed at construction.
 */
public final class ViewLive2dTutorialMaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView textView;

    public ViewLive2dTutorialMaskBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The ConstraintLayout doubles as the binding's root view.
        return rootLayout;
    }
}
