/*
 * Holds typed references to the six child views of layout_pay_dialog under its LinearLayout root:
 * the btnConfirm, tvDesc and tvTitle TextViews, the ivClose and ivQr ImageViews, and the llPayType
 * LinearLayout. Both inflate overloads lead to bind. bind finds every view by id before building
 * the binding, or throws an exception naming the id it failed on.
 */
package com.drarotia.launcher.membership.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.membership.R;

/**
 * Binding for layout/layout_pay_dialog.xml.
 */
public final class LayoutPayDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivQr;
    @NonNull
    public final LinearLayout llPayType;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private: only bind calls this, and only once all six lookups have returned non-null views.
     */
    private LayoutPayDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivQr,
            @NonNull LinearLayout llPayType,
            @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.ivQr = ivQr;
        this.llPayType = llPayType;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params, but attaching is left to the step below; the returned
        // view is the layout's root either way.
        View root = inflater.inflate(R.layout.layout_pay_dialog, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPayDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the one that is missing.
        int id;
        // Lookups run in field order, and the first null breaks to the throw. For example, if both
        // iv_qr and tv_title are absent, the exception names iv_qr, and tv_title is never looked
        // up.
        missingId: {
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_qr;
            ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.ll_pay_type;
            LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
            if (llPayType == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other view type makes this cast throw
            // ClassCastException.
            return new LayoutPayDialogBinding((LinearLayout) rootView, btnConfirm, ivClose, ivQr, llPayType, tvDesc, tvTitle);
        }
        // getResourceName gives the id's full resource name, with package and type, so the message
        // points to the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
