// Generated form of the view binding for layout_init_theme_element_status_bar02.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextClock;
import com.drarotia.launcher.live2d.theme.widget.NotificationView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import com.drarotia.launcher.theme.component.widget.bar.StatusBarVoiceView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * References the root and seven required children, two of them custom view classes from other
 * packages. `bind` succeeds only if every one is found with a compatible type.
 */
public final class LayoutInitThemeElementStatusBar02Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivWifi;

  /**
   * Must be a `NotificationView` or subclass; otherwise `bind` fails with `ClassCastException`
   * rather than the missing-view message.
   */
  @NonNull
  public final NotificationView notificationView;

  /**
   * Typed as `TextClock`, so `bind` rejects a plain `TextView` carrying the id `tc_clock`.
   */
  @NonNull
  public final TextClock tcClock;

  @NonNull
  public final StatusBarVoiceView voiceView;

  /**
   * Assigns the given views without checks. Its parameter order matches the order in which `bind`
   * looks the views up.
   */
  public LayoutInitThemeElementStatusBar02Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivBluetooth,
      @NonNull ImageView ivWifi,
      @NonNull NotificationView notificationView,
      @NonNull TextClock tcClock,
      @NonNull StatusBarVoiceView voiceView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivBluetooth = ivBluetooth;
    this.ivWifi = ivWifi;
    this.notificationView = notificationView;
    this.tcClock = tcClock;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementStatusBar02Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementStatusBar02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so the returned view is the layout root, which `bind` casts to
    // `FrameLayout`. `parent` only informs the layout params.
    View root = inflater.inflate(R.layout.layout_init_theme_element_status_bar02, parent, false);
    // This branch needs a non-null parent, since `addView` is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementStatusBar02Binding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path can name it after a break.
    int id;
    // The first null lookup breaks out, skipping the rest and the constructor call.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.notification_view;
      NotificationView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.tc_clock;
      TextClock tcClock = ViewBindings.findChildViewById(rootView, id);
      if (tcClock == null) {
        break missingId;
      }

      id = R.id.voice_view;
      // This is the last lookup, so the message names `voice_view` only when all earlier views
      // were found.
      StatusBarVoiceView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires `rootView` itself to be a `FrameLayout`.
      return new LayoutInitThemeElementStatusBar02Binding((FrameLayout) rootView, ivAvatar, ivBg, ivBluetooth, ivWifi, notificationView, tcClock, voiceView);
    }
    // Converts the failing id to its resource name; for example, a missing `iv_wifi` ends the
    // message with `id/iv_wifi`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
