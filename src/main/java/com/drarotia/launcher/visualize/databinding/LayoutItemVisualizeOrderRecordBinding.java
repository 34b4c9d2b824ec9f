/*
 * Wraps one inflated list-item layout in an object holding final references to seven required
 * child views and to the ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which can also wrap a tree that already exists. bind looks the children up in a fixed order and
 * constructs the object only when every one was found, so none of its fields is ever null. A
 * missing child stops the search with a NullPointerException that names its id.
 */
package com.drarotia.launcher.visualize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.visualize.R;

/**
 * Binding for layout/layout_item_visualize_order_record.xml.
 */
public final class LayoutItemVisualizeOrderRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvOrderTime;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvValidity;
    @NonNull
    public final ImageView ivCover;
    /**
     * Despite its name, this field is typed as plain View, so a view of any class under this id
     * passes the lookup, and callers get only View methods.
     */
    @NonNull
    public final View tvPay;

    /**
     * Only bind calls this constructor, and only once all seven lookups have returned a view.
     */
    private LayoutItemVisualizeOrderRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvOrderTime,
            @NonNull TextView tvOrderStatus,
            @NonNull TextView tvTitle,
            @NonNull TextView tvPrice,
            @NonNull TextView tvValidity,
            @NonNull ImageView ivCover,
            @NonNull View tvPay) {
        this.rootView = rootView;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderStatus = tvOrderStatus;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tvValidity = tvValidity;
        this.ivCover = ivCover;
        this.tvPay = tvPay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemVisualizeOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVisualizeOrderRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. The parent only provides LayoutParams, and
        // addView below does the attaching, which throws NullPointerException for attachToParent
        // true with a null parent.
        View root = inflater.inflate(R.layout.layout_item_visualize_order_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemVisualizeOrderRecordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            // The lookups run in declaration order from tv_order_time to tv_pay. If tv_price is
            // absent, the block breaks with id equal to R.id.tv_price, and tv_validity, iv_cover
            // and tv_pay are not looked up.
            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            // The layout must give this view the id tvTitle, written in camel case unlike the
            // other ids here.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_validity;
            TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvValidity == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            View tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException after all seven children were found.
            return new LayoutItemVisualizeOrderRecordBinding((ConstraintLayout) rootView, tvOrderTime, tvOrderStatus, tvTitle, tvPrice, tvValidity, ivCover, tvPay);
        }
        // The message names the failed id by its full resource name, in the form package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
