// Generated form of the view binding for view_live2d_status_bar.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import com.drarotia.launcher.live2d.theme.widget.NotificationView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps direct references to the status-bar layout's root and its four id-bearing children, so
 * callers reach them without repeated lookups. Each field is final and is set once.
 */
public final class ViewLive2dStatusBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View ivBluetooth;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final View ivWifi;

  @NonNull
  public final NotificationView notificationView;

  public ViewLive2dStatusBarBinding(@NonNull FrameLayout rootView,
      @NonNull View ivBluetooth,
      @NonNull ImageView ivNotification,
      @NonNull View ivWifi,
      @NonNull NotificationView notificationView) {
    this.rootView = rootView;
    this.ivBluetooth = ivBluetooth;
    this.ivNotification = ivNotification;
    this.ivWifi = ivWifi;
    this.notificationView = notificationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLive2dStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive2dStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live2d_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child in a fixed order inside the labelled block. The first lookup that returns
   * null breaks out of the block with id still holding that child's id, so the code after the
   * block names exactly the missing view. For example, if iv_bluetooth is present but
   * iv_notification is absent, id is R.id.iv_notification and the message ends with its full name
   * in package:id/iv_notification form.
   */
  @NonNull
  public static ViewLive2dStatusBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bluetooth;
      View ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      // The result type comes from the assignment. A view with this id that is not an ImageView
      // throws ClassCastException here instead of taking the missing-id path.
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      View ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.notification_view;
      NotificationView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast needs the layout root to be a
      // FrameLayout.
      return new ViewLive2dStatusBarBinding((FrameLayout) rootView, ivBluetooth, ivNotification, ivWifi, notificationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
