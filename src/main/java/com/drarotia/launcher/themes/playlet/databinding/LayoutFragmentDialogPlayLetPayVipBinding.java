// Generated form of the view binding for layout_fragment_dialog_play_let_pay_vip.xml.
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutFragmentDialogPlayLetPayVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingStatusView loadingStatus;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final View tvAgreement;

  @NonNull
  public final View vipAgreementContainer;

  public LayoutFragmentDialogPlayLetPayVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingStatusView loadingStatus,
      @NonNull RecyclerView rvSku,
      @NonNull View tvAgreement,
      @NonNull View vipAgreementContainer) {
    this.rootView = rootView;
    this.loadingStatus = loadingStatus;
    this.rvSku = rvSku;
    this.tvAgreement = tvAgreement;
    this.vipAgreementContainer = vipAgreementContainer;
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
      View tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.vip_agreement_container;
      View vipAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipAgreementContainer == null) {
        break missingId;
      }

      return new LayoutFragmentDialogPlayLetPayVipBinding((ConstraintLayout) rootView, loadingStatus, rvSku, tvAgreement, vipAgreementContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
