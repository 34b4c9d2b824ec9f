/*
 * Holds typed references to the five TextViews of vip_product_item: discountTag, productName,
 * price, productType and renewNote, under a ConstraintLayout root. Either inflate overload
 * inflates the layout and passes its root to bind. bind checks each child by id in that order and
 * returns a fully populated binding, or throws when a view is absent.
 */
package com.drarotia.launcher.membership.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.membership.R;

/**
 * Binding for layout/vip_product_item.xml.
 */
public final class VipProductItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView discountTag;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView productType;
    @NonNull
    public final TextView renewNote;

    /**
     * Private, so a binding can only come from bind, after its null checks.
     */
    private VipProductItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView discountTag,
            @NonNull TextView productName,
            @NonNull TextView price,
            @NonNull TextView productType,
            @NonNull TextView renewNote) {
        this.rootView = rootView;
        this.discountTag = discountTag;
        this.productName = productName;
        this.price = price;
        this.productType = productType;
        this.renewNote = renewNote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params while leaving attachment to the next step.
        View root = inflater.inflate(R.layout.vip_product_item, parent, false);
        if (attachToParent) {
            // Calls addView on parent, so a null parent together with attachToParent true cannot
            // succeed.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipProductItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Any null lookup jumps past the return to the throw. For example, a layout with
        // discount_tag and product_name but no price stops at price, and product_type and
        // renew_note are never searched.
        missingId: {
            id = R.id.discount_tag;
            TextView discountTag = ViewBindings.findChildViewById(rootView, id);
            if (discountTag == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.product_type;
            TextView productType = ViewBindings.findChildViewById(rootView, id);
            if (productType == null) {
                break missingId;
            }

            id = R.id.renew_note;
            TextView renewNote = ViewBindings.findChildViewById(rootView, id);
            if (renewNote == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new VipProductItemBinding((ConstraintLayout) rootView, discountTag, productName, price, productType, renewNote);
        }
        // Turns the failing numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
