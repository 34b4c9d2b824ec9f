/*
 * Gives typed access to eleven views of a pay-detail layout under a ConstraintLayout root: avatar,
 * author, title and usage text, a close image, a try-use view, a buy text, QR code text and image,
 * a RecyclerView and a constraint Group. inflate creates a detached view tree, optionally adds it
 * to a parent, and passes its root to bind. bind resolves each id in declaration order and either
 * returns a filled binding or throws, naming the first id it could not find. Callers then read the
 * public final fields directly; nothing is kept beyond these references.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * Binding for layout/layout_dialog_pay_detail.xml.
 */
public final class LayoutDialogPayDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView themeTitle;

    @NonNull
    public final TextView tvUseNumber;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed only as View, so any widget class with id try_use is accepted, and callers get only
     * View methods without a cast.
     */
    @NonNull
    public final View tryUse;

    @NonNull
    public final TextView buy;

    @NonNull
    public final TextView tvQrcode;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
     * references in the layout, so several views can be toggled through this one field.
     */
    @NonNull
    public final Group payGroup;

    @NonNull
    public final ImageView ivQrcode;

    private LayoutDialogPayDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvAuthor,
            @NonNull TextView themeTitle,
            @NonNull TextView tvUseNumber,
            @NonNull ImageView ivClose,
            @NonNull View tryUse,
            @NonNull TextView buy,
            @NonNull TextView tvQrcode,
            @NonNull RecyclerView recyclerView,
            @NonNull Group payGroup,
            @NonNull ImageView ivQrcode) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvAuthor = tvAuthor;
        this.themeTitle = themeTitle;
        this.tvUseNumber = tvUseNumber;
        this.ivClose = ivClose;
        this.tryUse = tryUse;
        this.buy = buy;
        this.tvQrcode = tvQrcode;
        this.recyclerView = recyclerView;
        this.payGroup = payGroup;
        this.ivQrcode = ivQrcode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogPayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against the parent but not attached, so the root's layout params come from the
        // parent's type. A null parent with attachToParent true fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_dialog_pay_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogPayDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.theme_title;
            TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
            if (themeTitle == null) {
                break missingId;
            }

            id = R.id.tv_use_number;
            TextView tvUseNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvUseNumber == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.try_use;
            View tryUse = ViewBindings.findChildViewById(rootView, id);
            if (tryUse == null) {
                break missingId;
            }

            id = R.id.buy;
            TextView buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.tv_qrcode;
            TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
            if (tvQrcode == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.pay_group;
            // Group extends ConstraintHelper, which is itself a View in the hierarchy, so it is
            // found like any other child, and a missing pay_group ends binding the same way.
            Group payGroup = ViewBindings.findChildViewById(rootView, id);
            if (payGroup == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcode == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the root cast requires the bound view
            // to be a ConstraintLayout.
            return new LayoutDialogPayDetailBinding((ConstraintLayout) rootView, ivAvatar, tvAuthor, themeTitle, tvUseNumber, ivClose, tryUse, buy, tvQrcode, recyclerView, payGroup, ivQrcode);
        }
        // getResourceName turns the numeric id back into its full package:type/entry name, so the
        // message points at the layout entry to fix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
