/*
 * Resolves the eleven child views of the theme order item layout once and keeps them in public
 * final fields, so callers reach each view without repeated lookups. Both inflate overloads end in
 * bind, which searches for every required id in a fixed order. It either returns a fully populated
 * binding or throws, naming the first id it could not find. The constructor is private and called
 * only from bind after every lookup succeeded, so no field of a returned binding is null.
 */
package com.drarotia.launcher.databinding;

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
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_item_theme_order.xml.
 */
public final class LayoutItemThemeOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final TextView statusTv;

    /**
     * Exposed as plain View, like buyAgain and orientation, so anything beyond View methods needs
     * a cast by the caller.
     */
    @NonNull
    public final View pay;

    @NonNull
    public final View buyAgain;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView title;

    @NonNull
    public final View orientation;

    @NonNull
    public final TextView author;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView price;

    /**
     * Private, so bind is the only way to obtain an instance, and every argument has already been
     * checked for null.
     */
    private LayoutItemThemeOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView time,
            @NonNull TextView expirationDate,
            @NonNull TextView statusTv,
            @NonNull View pay,
            @NonNull View buyAgain,
            @NonNull ImageView img,
            @NonNull TextView title,
            @NonNull View orientation,
            @NonNull TextView author,
            @NonNull ImageView avatar,
            @NonNull TextView price) {
        this.rootView = rootView;
        this.time = time;
        this.expirationDate = expirationDate;
        this.statusTv = statusTv;
        this.pay = pay;
        this.buyAgain = buyAgain;
        this.img = img;
        this.title = title;
        this.orientation = orientation;
        this.author = author;
        this.avatar = avatar;
        this.price = price;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemThemeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemThemeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the root here, because attachToRoot is always
        // false; attaching happens below so that the returned root is the layout's own view, not
        // the parent.
        View root = inflater.inflate(R.layout.layout_item_theme_order, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, despite the annotation, or
            // addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemThemeOrderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Any null lookup breaks out of this labelled block, skipping the constructor and reaching
        // the throw below. Lookups run in the order written, so if status_tv and price are both
        // absent, only status_tv is reported.
        missingId: {
            id = R.id.time;
            // The generic result is cast to TextView at this assignment, so a view with this id
            // but of another class throws ClassCastException here instead of counting as not
            // found.
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.expiration_date;
            TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
            if (expirationDate == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.pay;
            View pay = ViewBindings.findChildViewById(rootView, id);
            if (pay == null) {
                break missingId;
            }

            id = R.id.buy_again;
            View buyAgain = ViewBindings.findChildViewById(rootView, id);
            if (buyAgain == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.orientation;
            View orientation = ViewBindings.findChildViewById(rootView, id);
            if (orientation == null) {
                break missingId;
            }

            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root fails here with
            // ClassCastException even though every lookup succeeded.
            return new LayoutItemThemeOrderBinding((ConstraintLayout) rootView, time, expirationDate, statusTv, pay, buyAgain, img, title, orientation, author, avatar, price);
        }
        // Maps the id left by the failed lookup to its full resource name, so an absent
        // expiration_date gives a message ending in id/expiration_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
