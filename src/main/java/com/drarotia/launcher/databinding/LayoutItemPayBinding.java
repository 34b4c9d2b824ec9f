/*
 * Binds the pay item layout, a ConstraintLayout root with four text views (originPrice, day,
 * price, discount) and an llPrice view. inflate turns the layout into views and passes the root to
 * bind. bind finds each child in order and returns the binding, or throws for the first one
 * absent. The fields are final and set once by the private constructor.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_item_pay.xml.
 */
public final class LayoutItemPayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView originPrice;

    @NonNull
    public final TextView day;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView discount;

    @NonNull
    public final View llPrice;

    /**
     * Called only from bind, after all five views have been found.
     */
    private LayoutItemPayBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView originPrice,
            @NonNull TextView day,
            @NonNull TextView price,
            @NonNull TextView discount,
            @NonNull View llPrice) {
        this.rootView = rootView;
        this.originPrice = originPrice;
        this.day = day;
        this.price = price;
        this.discount = discount;
        this.llPrice = llPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns this layout's root, which bind must receive;
        // parent is used only for layout params.
        View root = inflater.inflate(R.layout.layout_item_pay, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemPayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // For instance, if day is present but price is not, origin_price and day succeed, the
        // break happens at price, and discount and ll_price are never looked up.
        missingId: {
            id = R.id.origin_price;
            TextView originPrice = ViewBindings.findChildViewById(rootView, id);
            if (originPrice == null) {
                break missingId;
            }

            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.ll_price;
            View llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root is not a ConstraintLayout.
            return new LayoutItemPayBinding((ConstraintLayout) rootView, originPrice, day, price, discount, llPrice);
        }
        // Reports the readable resource name for id, such as one ending in id/price for the case
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
