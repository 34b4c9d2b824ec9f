// Generated form of the view binding for layout_utab_pro_element_status_bar.xml.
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
import com.drarotia.launcher.live2d.theme.widget.NotificationView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the status bar element's thirteen required views, including a NotificationView. llVoice
 * and pbVoice are held only as View, so callers must cast them before using type-specific methods.
 */
public final class LayoutUTabProElementStatusBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivCloseVoice;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivWifi;

  /**
   * Typed as plain View, so any view class under ll_voice passes bind; only View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View llVoice;

  /**
   * A plain TextView, not the marquee widget used elsewhere. Any TextView subclass under mt_speech
   * is accepted.
   */
  @NonNull
  public final TextView mtSpeech;

  /**
   * A NotificationView from the theme widget package. A different class under notification_view
   * makes bind fail with ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final NotificationView notificationView;

  /**
   * Like llVoice, only a View, so bind checks that pb_voice exists but not what kind of view it
   * is.
   */
  @NonNull
  public final View pbVoice;

  @NonNull
  public final TextView tcClock;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceState;

  /**
   * Parameters match the field declaration order. The last three are consecutive TextView or
   * View-compatible types, so a reordered call still compiles and binds the wrong views.
   */
  public LayoutUTabProElementStatusBarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivBluetooth,
      @NonNull ImageView ivCloseVoice,
      @NonNull ImageView ivVoice,
      @NonNull ImageView ivWifi,
      @NonNull View llVoice,
      @NonNull TextView mtSpeech,
      @NonNull NotificationView notificationView,
      @NonNull View pbVoice,
      @NonNull TextView tcClock,
      @NonNull TextView tvVoice, @NonNull TextView tvVoiceState) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivBluetooth = ivBluetooth;
    this.ivCloseVoice = ivCloseVoice;
    this.ivVoice = ivVoice;
    this.ivWifi = ivWifi;
    this.llVoice = llVoice;
    this.mtSpeech = mtSpeech;
    this.notificationView = notificationView;
    this.pbVoice = pbVoice;
    this.tcClock = tcClock;
    this.tvVoice = tvVoice;
    this.tvVoiceState = tvVoiceState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes stay unapplied until the caller
    // places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate the root's layout parameters. Attaching is done by the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementStatusBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either continues or leaves this block at the first null. At most one
    // missing id is ever reported.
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

      id = R.id.iv_close_voice;
      ImageView ivCloseVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      // Because this assignment is to View, the lookup can fail only by absence, never by the
      // found view's class.
      id = R.id.ll_voice;
      View llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.mt_speech;
      TextView mtSpeech = ViewBindings.findChildViewById(rootView, id);
      if (mtSpeech == null) {
        break missingId;
      }

      // Assigning the generic result to NotificationView inserts a checked cast. A view of another
      // class under this id throws ClassCastException here, not the missing-id exception.
      id = R.id.notification_view;
      NotificationView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.pb_voice;
      View pbVoice = ViewBindings.findChildViewById(rootView, id);
      if (pbVoice == null) {
        break missingId;
      }

      id = R.id.tc_clock;
      TextView tcClock = ViewBindings.findChildViewById(rootView, id);
      if (tcClock == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_state;
      TextView tvVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceState == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The FrameLayout cast then fails if the
      // layout's root has another type.
      return new LayoutUTabProElementStatusBarBinding((FrameLayout) rootView, ivAvatar, ivBg, ivBluetooth, ivCloseVoice, ivVoice, ivWifi, llVoice, mtSpeech, notificationView, pbVoice, tcClock, tvVoice, tvVoiceState);
    }
    // Example: if tv_voice_state alone is missing, the first twelve lookups succeed and id ends at
    // R.id.tv_voice_state. The message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
