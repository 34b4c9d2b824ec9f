/*
 * Binds layout_view_popup_window_qr_code_order: a ConstraintLayout root with seven required
 * children. They are a nested ConstraintLayout, a ShapeableImageView, two AppCompatTextViews, an
 * ImageView and two TextViews. inflate inflates the layout unattached, attaches it to the parent
 * on request, and passes it to bind. bind resolves each child by ID in order and builds the
 * binding only if all are found; otherwise it throws with the first missing child's resource name.
 */
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.themes.playlet.R;

@SuppressWarnings("unused")
public final class LayoutViewPopupWindowQrCodeOrderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Fields other than root and qrCodeImage carry no NonNull annotation, but bind constructs the
     * binding only after confirming each is non-null.
     */
    public final ConstraintLayout layout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView tipText;

    public final ImageView ivQrCode;

    public final TextView tvPrice;

    public final TextView tvTitle;

    /**
     * Takes qrCodeImage third, matching bind's argument order, while the field itself is declared
     * after getRoot.
     */
    public LayoutViewPopupWindowQrCodeOrderBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout, @NonNull ShapeableImageView qrCodeImage, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView tipText, ImageView ivQrCode, TextView tvPrice, TextView tvTitle) {
        this.root = root;
        this.qrCodeImage = qrCodeImage;
    
    
    this.layout = layout;

    
    this.titleText = titleText;

    
    this.tipText = tipText;

    
    this.ivQrCode = ivQrCode;

    
    this.tvPrice = tvPrice;

    
    this.tvTitle = tvTitle;
}

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public final ShapeableImageView qrCodeImage;


    @NonNull

    public static LayoutViewPopupWindowQrCodeOrderBinding inflate(@NonNull LayoutInflater inflater) {

    
    // A null parent means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);

    }


    @NonNull

    public static LayoutViewPopupWindowQrCodeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

    
    
    boolean attachToParent) {

    
    // The parent is used only for layout params. Attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_popup_window_qr_code_order, parent, false);

    
    if (attachToParent) {

    
    
    parent.addView(root);

    
    }

    
    return bind(root);

    }


    @NonNull

    public static LayoutViewPopupWindowQrCodeOrderBinding bind(@NonNull View rootView) {

    
    // id holds the view being looked up, so the exception names the one that is missing.

    
    int id;

    
    missingId: {

    
    
    // The order is layout, qr_code_image, title_text, tip_text, iv_qr_code, tv_price, tv_title. If
    // tip_text and tv_price are both missing, tip_text is reported.
    id = R.id.layout;

    
    
    ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);

    
    
    if (layout == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.qr_code_image;

    
    
    // ShapeableImageView is a Material Components type; a view of another type under qr_code_image
    // fails the lookup's cast.
    ShapeableImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);

    
    
    if (qrCodeImage == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.title_text;

    
    
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);

    
    
    if (titleText == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.tip_text;

    
    
    AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);

    
    
    if (tipText == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.iv_qr_code;

    
    
    ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);

    
    
    if (ivQrCode == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.tv_price;

    
    
    TextView tvPrice = ViewBindings.findChildViewById(rootView, id);

    
    
    if (tvPrice == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.tv_title;

    
    
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

    
    
    if (tvTitle == null) {

    
    
        break missingId;

    
    
    }


    
    
    // Reached only after all seven lookups succeed; the root cast expects a ConstraintLayout.
    return new LayoutViewPopupWindowQrCodeOrderBinding((ConstraintLayout) rootView, layout, qrCodeImage, titleText, tipText, ivQrCode, tvPrice, tvTitle);

    
    }

    
    // getResourceName expands the failed ID, e.g. a missing tv_price gives a message ending in
    // id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);

    
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
