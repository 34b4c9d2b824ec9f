/*
 * Binds layout_view_popup_window_qr_code: a popup layout with a ConstraintLayout root and fourteen
 * required children. They are a nested ConstraintLayout, image views, text views, a
 * CompoundButton, a FrameLayout and a plain View. inflate inflates the layout unattached, attaches
 * it to the parent when asked, and delegates to bind. bind resolves every child by ID in a fixed
 * order. Any missing child stops the lookups and raises a NullPointerException naming that child's
 * resource, so a binding exists only when all fourteen are present.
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
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.themes.playlet.R;

@SuppressWarnings("unused")
public final class LayoutViewPopupWindowQrCodeBinding implements ViewBinding {

    /**
     * The root returned by getRoot; bind casts the inflated root view to this type.
     */
    @NonNull
    public final ConstraintLayout root;

    public final ConstraintLayout layout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView tipText;

    public final ImageView ivClose;

    public final ImageView ivQrCode;

    /**
     * Held as a plain View, so bind accepts any view type under rv_sku.
     */
    public final View rvSku;

    public final TextView tvAgreement;

    public final TextView tvBuy;

    public final TextView tvCancel;

    public final TextView tvPrice;

    public final TextView tvTitle;

    /**
     * Declared as CompoundButton, so the view under vip_agreement_checkbox must be that type or a
     * subclass, or the cast inside the lookup fails.
     */
    public final CompoundButton vipAgreementCheckbox;

    public final FrameLayout vipAgreementContainer;

    /**
     * Parameter order differs from field declaration order: qrCodeImage comes third here, and bind
     * passes its arguments in this constructor order.
     */
    public LayoutViewPopupWindowQrCodeBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout, @NonNull ShapeableImageView qrCodeImage, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView tipText, ImageView ivClose, ImageView ivQrCode, View rvSku, TextView tvAgreement, TextView tvBuy, TextView tvCancel, TextView tvPrice, TextView tvTitle, CompoundButton vipAgreementCheckbox, FrameLayout vipAgreementContainer) {
        this.root = root;
        // qrCodeImage is assigned early though it is declared later in the class; a final field
        // only needs one assignment within the constructor.
        this.qrCodeImage = qrCodeImage;
    
    
    this.layout = layout;

    
    this.titleText = titleText;

    
    this.tipText = tipText;

    
    this.ivClose = ivClose;

    
    this.ivQrCode = ivQrCode;

    
    this.rvSku = rvSku;

    
    this.tvAgreement = tvAgreement;

    
    this.tvBuy = tvBuy;

    
    this.tvCancel = tvCancel;

    
    this.tvPrice = tvPrice;

    
    this.tvTitle = tvTitle;

    
    this.vipAgreementCheckbox = vipAgreementCheckbox;

    
    this.vipAgreementContainer = vipAgreementContainer;
}

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Among the fields only root and qrCodeImage carry NonNull, but bind still rejects a layout
     * missing any of the fourteen children.
     */
    @NonNull
    public final ShapeableImageView qrCodeImage;


    @NonNull

    public static LayoutViewPopupWindowQrCodeBinding inflate(@NonNull LayoutInflater inflater) {

    
    // No parent is passed, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);

    }


    @NonNull

    public static LayoutViewPopupWindowQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

    
    
    boolean attachToParent) {

    
    // attachToParent false leaves attaching to the explicit addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_popup_window_qr_code, parent, false);

    
    if (attachToParent) {

    
    
    parent.addView(root);

    
    }

    
    return bind(root);

    }


    @NonNull

    public static LayoutViewPopupWindowQrCodeBinding bind(@NonNull View rootView) {

    
    // id holds the view being looked up, so the exception names the one that is missing.

    
    int id;

    
    missingId: {

    
    
    // Lookups run in constructor argument order, starting with layout and qr_code_image. The first
    // null breaks out with id naming that view.
    id = R.id.layout;

    
    
    ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);

    
    
    if (layout == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.qr_code_image;

    
    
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


    
    
    id = R.id.iv_close;

    
    
    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);

    
    
    if (ivClose == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.iv_qr_code;

    
    
    ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);

    
    
    if (ivQrCode == null) {

    
    
        break missingId;

    
    
    }


    
    
    // rv_sku is resolved as View, so only its presence is checked, not its type.
    id = R.id.rv_sku;

    
    
    View rvSku = ViewBindings.findChildViewById(rootView, id);

    
    
    if (rvSku == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.tv_agreement;

    
    
    TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);

    
    
    if (tvAgreement == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.tv_buy;

    
    
    TextView tvBuy = ViewBindings.findChildViewById(rootView, id);

    
    
    if (tvBuy == null) {

    
    
        break missingId;

    
    
    }


    
    
    id = R.id.tv_cancel;

    
    
    TextView tvCancel = ViewBindings.findChildViewById(rootView, id);

    
    
    if (tvCancel == null) {

    
    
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


    
    
    id = R.id.vip_agreement_checkbox;

    
    
    CompoundButton vipAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);

    
    
    if (vipAgreementCheckbox == null) {

    
    
        break missingId;

    
    
    }


    
    
    // The fourteenth and final lookup; passing it means every child was found.
    id = R.id.vip_agreement_container;

    
    
    FrameLayout vipAgreementContainer = ViewBindings.findChildViewById(rootView, id);

    
    
    if (vipAgreementContainer == null) {

    
    
        break missingId;

    
    
    }


    
    
    // The root cast assumes the layout's top element is a ConstraintLayout; a different root type
    // throws ClassCastException.
    return new LayoutViewPopupWindowQrCodeBinding((ConstraintLayout) rootView, layout, qrCodeImage, titleText, tipText, ivClose, ivQrCode, rvSku, tvAgreement, tvBuy, tvCancel, tvPrice, tvTitle, vipAgreementCheckbox, vipAgreementContainer);

    
    }

    
    // For example, a layout without tv_buy ends here with id equal to R.id.tv_buy, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);

    
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
