/*
 * Holds typed references to a LinearLayout root and six children: a title text, an image view, a
 * ShapeableImageView, an inner LinearLayout and two further text views. getRoot returns the root,
 * so the binding can stand in for the whole layout wherever a ViewBinding is expected.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutPayDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * Parameters map one-to-one, in order, onto the final fields; three of them share the
     * AppCompatTextView type, so passing those in the wrong order still compiles.
     */
    public LayoutPayDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleText,
                                   @NonNull AppCompatImageView iconImage, @NonNull ShapeableImageView shapeImage,
                                   @NonNull LinearLayout contentContainer, @NonNull AppCompatTextView primaryText,
                                   @NonNull AppCompatTextView secondaryText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.shapeImage = shapeImage;
        this.contentContainer = contentContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
