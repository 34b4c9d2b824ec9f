// Generated form of the view binding for view_notification.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the three child views of view_notification under a FrameLayout root. Its constructor and
 * rootView field are public, unlike the classes whose constructor is private.
 */
public final class ViewNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final View tvAlipayWelfare;

  /**
   * Builds a binding straight from the given views, with no lookup or null check, so the
   * guarantees of bind do not hold for instances made here.
   */
  public ViewNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDot,
      @NonNull ImageView ivNotification,
      @NonNull View tvAlipayWelfare) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivNotification = ivNotification;
    this.tvAlipayWelfare = tvAlipayWelfare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; the view is attached afterwards, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      // Last lookup; reaching it means both image views were found, so a failure here always
      // reports this id.
      id = R.id.tv_alipay_welfare;
      View tvAlipayWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayWelfare == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new ViewNotificationBinding((FrameLayout) rootView, ivDot, ivNotification, tvAlipayWelfare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
