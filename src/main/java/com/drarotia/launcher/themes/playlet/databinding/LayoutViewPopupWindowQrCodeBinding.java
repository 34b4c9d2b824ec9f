package com.drarotia.launcher.themes.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unused")
public final class LayoutViewPopupWindowQrCodeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Both stored views are final and set only here, so a binding instance always refers to the
     * same root and QR image.
     */
    public LayoutViewPopupWindowQrCodeBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout, @NonNull ShapeableImageView qrCodeImage, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView tipText) {
        this.root = root;
        this.qrCodeImage = qrCodeImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public final ShapeableImageView qrCodeImage;

}
