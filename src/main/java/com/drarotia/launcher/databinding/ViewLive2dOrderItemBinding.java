// Generated form of the view binding for view_live2d_order_item.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the order item layout: a FrameLayout root with ten required children, eight of them typed
 * as TextView and one as ImageView.
 */
public final class ViewLive2dOrderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View llPay;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvInvalidTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayCountdown;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  private ViewLive2dOrderItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCover,
      @NonNull View llPay,
      @NonNull TextView tvCountdown,
      @NonNull TextView tvInvalidTime,
      @NonNull TextView tvName,
      @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayCountdown,
      @NonNull TextView tvPrice,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llPay = llPay;
    this.tvCountdown = tvCountdown;
    this.tvInvalidTime = tvInvalidTime;
    this.tvName = tvName;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPayCountdown = tvPayCountdown;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLive2dOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive2dOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the explicit addView below is what attaches, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live2d_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLive2dOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // The break target skips the constructor call, so a binding is built only when every lookup
    // returned a view.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      View llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_invalid_time;
      TextView tvInvalidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // Example: a layout with tv_countdown but without tv_pay_countdown passes the third lookup
      // and breaks at the eighth, with id set to R.id.tv_pay_countdown.
      id = R.id.tv_pay_countdown;
      TextView tvPayCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCountdown == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is called on a root of another
      // type.
      return new ViewLive2dOrderItemBinding((FrameLayout) rootView, ivCover, llPay, tvCountdown, tvInvalidTime, tvName, tvOrderState, tvOrderTime, tvPayCountdown, tvPrice, tvStatus);
    }
    // id here is always the last one assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
