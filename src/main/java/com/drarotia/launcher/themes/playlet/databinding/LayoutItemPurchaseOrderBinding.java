/*
 * Holds typed references to the five text views of one purchase-order row, so callers set them
 * without looking each one up again. The inflate methods build the view tree and pass its root to
 * bind, while code that already has a root calls bind directly. bind checks every required child
 * in a fixed order and throws on the first one it cannot find, so a binding that is returned never
 * holds a null view.
 */
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.themes.playlet.R;

/**
 * Binding for layout/layout_item_purchase_order.xml.
 */
public final class LayoutItemPurchaseOrderBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the root it is given to ConstraintLayout, so
     * binding a root of any other type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvOrderSn;
    @NonNull
    public final TextView tvVipDesc;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvOrderState;

    private LayoutItemPurchaseOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvOrderSn,
            @NonNull TextView tvVipDesc,
            @NonNull TextView tvPrice,
            @NonNull TextView tvPay,
            @NonNull TextView tvOrderState) {
        this.rootView = rootView;
        this.tvOrderSn = tvOrderSn;
        this.tvVipDesc = tvVipDesc;
        this.tvPrice = tvPrice;
        this.tvPay = tvPay;
        this.tvOrderState = tvOrderState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from the XML are not turned into
        // layout params until a parent later adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it;
        // attaching is always false here and is done by addView below instead. Because addView is
        // called on the parent, a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_purchase_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemPurchaseOrderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.tv_order_sn;
            TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderSn == null) {
                break missingId;
            }

            id = R.id.tv_vip_desc;
            TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDesc == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_order_state;
            TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderState == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view. For example, if tv_price were
            // absent, the block would break with id still set to R.id.tv_price, and tv_pay and
            // tv_order_state would never be looked up.
            return new LayoutItemPurchaseOrderBinding((ConstraintLayout) rootView, tvOrderSn, tvVipDesc, tvPrice, tvPay, tvOrderState);
        }
        // getResourceName gives the full name in the form package:id/entry, which is more useful
        // in the message than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
