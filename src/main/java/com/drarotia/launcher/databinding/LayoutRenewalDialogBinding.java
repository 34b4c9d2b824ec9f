/*
 * Holds typed references to a ConstraintLayout root, an ImageView and a FrameLayout container, and
 * getRoot returns the root.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutRenewalDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout containerLayout;

    /**
     * Every field is final and assigned only here, so the three references stay fixed for the
     * binding's lifetime.
     */
    public LayoutRenewalDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull FrameLayout containerLayout) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
