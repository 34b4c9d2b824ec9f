package com.drarotia.launcher.themes.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.themes.playlet.R;

@SuppressWarnings("unused")
public final class LayoutItemPlayLetListVipSkuBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * root and layout are separate fields, but bind() passes the same ConstraintLayout for both.
     */
    public LayoutItemPlayLetListVipSkuBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout, @NonNull AppCompatTextView descText, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView priceDescText, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.layout = layout;
        this.descText = descText;
        this.priceText = priceText;
        this.priceDescText = priceDescText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView priceDescText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Requires a ConstraintLayout root; any other root type fails the cast with ClassCastException
     * before lookups begin.
     */
    @NonNull
    public static LayoutItemPlayLetListVipSkuBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block to the exception; the return runs only when all
        // four text views exist.
        missingId: {
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.tv_desc;
            AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_price_desc;
            AppCompatTextView priceDescText = ViewBindings.findChildViewById(rootView, id);
            if (priceDescText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root view fills both the root and layout parameters, so binding.layout and
            // binding.root are the same object.
            return new LayoutItemPlayLetListVipSkuBinding(layout, layout, descText,
                    priceText, priceDescText, titleText);
        }
        // Lookups run desc, price, price_desc, title, so with tv_price and tv_title both missing
        // the message names tv_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
