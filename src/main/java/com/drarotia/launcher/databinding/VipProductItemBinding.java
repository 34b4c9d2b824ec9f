/*
 * Holds typed references to a ConstraintLayout root and five text views, four of them
 * AppCompatTextView and one a plain TextView, and getRoot returns the root.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VipProductItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final AppCompatTextView originalPriceText;

    /**
     * Parameter order matches field order; because title, subtitle, price and original price all
     * share the AppCompatTextView type, a mix-up among them compiles silently, while badgeText
     * alone is declared as a plain TextView.
     */
    public VipProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
                                  @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText,
                                  @NonNull TextView badgeText, @NonNull AppCompatTextView originalPriceText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.badgeText = badgeText;
        this.originalPriceText = originalPriceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
