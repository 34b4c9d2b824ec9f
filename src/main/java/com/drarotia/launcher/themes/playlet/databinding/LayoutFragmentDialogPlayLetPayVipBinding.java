// Generated form of the view binding for layout_fragment_dialog_play_let_pay_vip.xml.
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.base.paging.LoadingStatusView;
import com.drarotia.launcher.themes.playlet.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the VIP payment dialog's layout to its root ConstraintLayout and eight views found by id:
 * loading status, a SKU list, agreement text with its container and checkbox, and the close,
 * cancel and buy views. inflate inflates without attaching and adds the root to parent only when
 * attachToParent is true. bind checks the ids in that order, stops at the first missing one and
 * throws a NullPointerException with its resource name. It casts the root to ConstraintLayout. The
 * fields and constructor are public, so a binding can also be built straight from views without
 * any lookup.
 */
public final class LayoutFragmentDialogPlayLetPayVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingStatusView loadingStatus;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final View vipAgreementContainer;

  @NonNull
  public final CompoundButton vipAgreementCheckbox;

  @NonNull
  public final View ivClose;

  @NonNull
  public final View tvCancel;

  @NonNull
  public final TextView tvBuy;

  public LayoutFragmentDialogPlayLetPayVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingStatusView loadingStatus,
      @NonNull RecyclerView rvSku,
      @NonNull TextView tvAgreement,
      @NonNull View vipAgreementContainer,
      @NonNull CompoundButton vipAgreementCheckbox,
      @NonNull View ivClose,
      @NonNull View tvCancel,
      @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.loadingStatus = loadingStatus;
    this.rvSku = rvSku;
    this.tvAgreement = tvAgreement;
    this.vipAgreementContainer = vipAgreementContainer;
    this.vipAgreementCheckbox = vipAgreementCheckbox;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDialogPlayLetPayVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDialogPlayLetPayVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_dialog_play_let_pay_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDialogPlayLetPayVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_status;
      LoadingStatusView loadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatus == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.vip_agreement_container;
      View vipAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipAgreementContainer == null) {
        break missingId;
      }

      id = R.id.vip_agreement_checkbox;
      CompoundButton vipAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (vipAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      return new LayoutFragmentDialogPlayLetPayVipBinding((ConstraintLayout) rootView, loadingStatus, rvSku, tvAgreement, vipAgreementContainer, vipAgreementCheckbox, ivClose, tvCancel, tvBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
