// Generated form of the view binding for layout_fragment_dialog_live2d_pay.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding that keeps one final reference per id'd view of the pay dialog layout, plus its
 * FrameLayout root; bind fills every reference once and none changes afterwards.
 */
public final class LayoutFragmentDialogLive2dPayBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind fills it by casting the view
   * it is given to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Several fields, this one included, are typed only as View, so a caller needs a cast before
   * using any subclass method on them.
   */
  @NonNull
  public final View clRoot;

  @NonNull
  public final View groupBase;

  @NonNull
  public final View groupMultiplePayType;

  @NonNull
  public final View groupMultipleSku;

  @NonNull
  public final View groupSingleSku;

  @NonNull
  public final View ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivQrcode2;

  @NonNull
  public final View payTypeContainer;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final View tvBuy;

  @NonNull
  public final View tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references and checks nothing, so code that calls it instead of bind must pass
   * the matching views itself.
   */
  public LayoutFragmentDialogLive2dPayBinding(@NonNull FrameLayout rootView,
      @NonNull View clRoot,
      @NonNull View groupBase,
      @NonNull View groupMultiplePayType,
      @NonNull View groupMultipleSku,
      @NonNull View groupSingleSku,
      @NonNull View ivClose,
      @NonNull ImageView ivQrcode,
      @NonNull ImageView ivQrcode2,
      @NonNull View payTypeContainer,
      @NonNull RecyclerView rvSku,
      @NonNull View tvBuy,
      @NonNull View tvCancel,
      @NonNull TextView tvName,
      @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice,
      @NonNull TextView tvPrice2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.groupBase = groupBase;
    this.groupMultiplePayType = groupMultiplePayType;
    this.groupMultipleSku = groupMultipleSku;
    this.groupSingleSku = groupSingleSku;
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.ivQrcode2 = ivQrcode2;
    this.payTypeContainer = payTypeContainer;
    this.rvSku = rvSku;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns FrameLayout rather than ViewBinding's View, so callers can use the root as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout params are not
   * resolved against any container.
   */
  @NonNull
  public static LayoutFragmentDialogLive2dPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDialogLive2dPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the inflater can resolve the root's layout
    // params against it without attaching anything; attaching happens only in the next step.
    View root = inflater.inflate(R.layout.layout_fragment_dialog_live2d_pay, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDialogLive2dPayBinding bind(@NonNull View rootView) {
    // Holds the resource id of the view being looked up, so when the block is left early it still
    // names the first view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the constructor call and
    // falling through to the exception; the return runs only when all seventeen views are found.
    missingId: {
      id = R.id.cl_root;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      View clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.group_base;
      View groupBase = ViewBindings.findChildViewById(rootView, id);
      if (groupBase == null) {
        break missingId;
      }

      id = R.id.group_multiple_pay_type;
      View groupMultiplePayType = ViewBindings.findChildViewById(rootView, id);
      if (groupMultiplePayType == null) {
        break missingId;
      }

      id = R.id.group_multiple_sku;
      View groupMultipleSku = ViewBindings.findChildViewById(rootView, id);
      if (groupMultipleSku == null) {
        break missingId;
      }

      id = R.id.group_single_sku;
      View groupSingleSku = ViewBindings.findChildViewById(rootView, id);
      if (groupSingleSku == null) {
        break missingId;
      }

      id = R.id.iv_close;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      // A view with this id that is not an ImageView fails here with ClassCastException instead of
      // reaching the null check.
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode2;
      ImageView ivQrcode2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode2 == null) {
        break missingId;
      }

      id = R.id.pay_type_container;
      View payTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (payTypeContainer == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      View tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a FrameLayout; it runs only after every lookup
      // succeeded, so a wrong root type shows up as ClassCastException and not as a missing id.
      return new LayoutFragmentDialogLive2dPayBinding((FrameLayout) rootView, clRoot, groupBase, groupMultiplePayType, groupMultipleSku, groupSingleSku, ivClose, ivQrcode, ivQrcode2, payTypeContainer, rvSku, tvBuy, tvCancel, tvName, tvOriginalPrice, tvPrice, tvPrice2, tvTitle);
    }
    // getResourceName gives the id in package:id/name form; for example, with iv_qrcode2 absent
    // the seven lookups before it succeed, id is R.id.iv_qrcode2, and the message ends with
    // ":id/iv_qrcode2".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because views later in the order are never looked up
    // once one lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
