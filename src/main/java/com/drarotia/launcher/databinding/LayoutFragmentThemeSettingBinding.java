/*
 * Gives typed access to fifteen TextViews of the theme setting layout, under a FrameLayout root.
 * inflate builds the layout and calls bind. bind looks up each TextView by id in a fixed order. It
 * builds the binding only when all fifteen are found, and otherwise throws a NullPointerException
 * naming the first missing id. Unlike a constructor reached only through bind, both the
 * constructor and rootView here are public. Other code can read the root directly or build an
 * instance from views it supplies, without bind's lookups.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutFragmentThemeSettingBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot. Both give the same FrameLayout that bind cast.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView aiHide;

  @NonNull
  public final TextView aiShow;

  @NonNull
  public final TextView customStatusBarLeft;

  @NonNull
  public final TextView customStatusBarRight;

  @NonNull
  public final TextView floatBallHide;

  @NonNull
  public final TextView floatBallShow;

  @NonNull
  public final TextView fullScreenHide;

  @NonNull
  public final TextView fullScreenShow;

  @NonNull
  public final TextView hardDecoderHide;

  @NonNull
  public final TextView hardDecoderShow;

  @NonNull
  public final TextView lightContainer;

  @NonNull
  public final TextView lockScreenHide;

  @NonNull
  public final TextView lockScreenShow;

  @NonNull
  public final TextView nightContainer;

  @NonNull
  public final TextView switchSystem;

  public LayoutFragmentThemeSettingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aiHide,
      @NonNull TextView aiShow,
      @NonNull TextView customStatusBarLeft,
      @NonNull TextView customStatusBarRight,
      @NonNull TextView floatBallHide,
      @NonNull TextView floatBallShow,
      @NonNull TextView fullScreenHide,
      @NonNull TextView fullScreenShow,
      @NonNull TextView hardDecoderHide,
      @NonNull TextView hardDecoderShow,
      @NonNull TextView lightContainer,
      @NonNull TextView lockScreenHide,
      @NonNull TextView lockScreenShow,
      @NonNull TextView nightContainer,
      @NonNull TextView switchSystem) {
    this.rootView = rootView;
    this.aiHide = aiHide;
    this.aiShow = aiShow;
    this.customStatusBarLeft = customStatusBarLeft;
    this.customStatusBarRight = customStatusBarRight;
    this.floatBallHide = floatBallHide;
    this.floatBallShow = floatBallShow;
    this.fullScreenHide = fullScreenHide;
    this.fullScreenShow = fullScreenShow;
    this.hardDecoderHide = hardDecoderHide;
    this.hardDecoderShow = hardDecoderShow;
    this.lightContainer = lightContainer;
    this.lockScreenHide = lockScreenHide;
    this.lockScreenShow = lockScreenShow;
    this.nightContainer = nightContainer;
    this.switchSystem = switchSystem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it. A parent
   * passed with false still lets the inflater build LayoutParams for the root.
   */
  @NonNull
  public static LayoutFragmentThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_theme_setting, parent, false);
    if (attachToParent) {
      // Attached before bind runs, so a missing id leaves the root inside parent when the
      // exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeSettingBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so after a break it names the view that was not found.
    int id;
    // The normal path returns from inside this labeled block. Only a break reaches the throw after
    // it.
    missingId: {
      // The check order sets which id is reported. With float_ball_show and night_container both
      // absent, the break happens at float_ball_show, so only that name reaches the message.
      id = R.id.ai_hide;
      TextView aiHide = ViewBindings.findChildViewById(rootView, id);
      if (aiHide == null) {
        break missingId;
      }

      id = R.id.ai_show;
      TextView aiShow = ViewBindings.findChildViewById(rootView, id);
      if (aiShow == null) {
        break missingId;
      }

      id = R.id.custom_status_bar_left;
      TextView customStatusBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (customStatusBarLeft == null) {
        break missingId;
      }

      id = R.id.custom_status_bar_right;
      TextView customStatusBarRight = ViewBindings.findChildViewById(rootView, id);
      if (customStatusBarRight == null) {
        break missingId;
      }

      id = R.id.float_ball_hide;
      TextView floatBallHide = ViewBindings.findChildViewById(rootView, id);
      if (floatBallHide == null) {
        break missingId;
      }

      id = R.id.float_ball_show;
      TextView floatBallShow = ViewBindings.findChildViewById(rootView, id);
      if (floatBallShow == null) {
        break missingId;
      }

      id = R.id.full_screen_hide;
      TextView fullScreenHide = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenHide == null) {
        break missingId;
      }

      id = R.id.full_screen_show;
      TextView fullScreenShow = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenShow == null) {
        break missingId;
      }

      id = R.id.hard_decoder_hide;
      TextView hardDecoderHide = ViewBindings.findChildViewById(rootView, id);
      if (hardDecoderHide == null) {
        break missingId;
      }

      id = R.id.hard_decoder_show;
      TextView hardDecoderShow = ViewBindings.findChildViewById(rootView, id);
      if (hardDecoderShow == null) {
        break missingId;
      }

      id = R.id.light_container;
      TextView lightContainer = ViewBindings.findChildViewById(rootView, id);
      if (lightContainer == null) {
        break missingId;
      }

      id = R.id.lock_screen_hide;
      TextView lockScreenHide = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenHide == null) {
        break missingId;
      }

      id = R.id.lock_screen_show;
      TextView lockScreenShow = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenShow == null) {
        break missingId;
      }

      id = R.id.night_container;
      TextView nightContainer = ViewBindings.findChildViewById(rootView, id);
      if (nightContainer == null) {
        break missingId;
      }

      id = R.id.switch_system;
      TextView switchSystem = ViewBindings.findChildViewById(rootView, id);
      if (switchSystem == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. A root that is not a FrameLayout
      // throws ClassCastException here, after all lookups have passed.
      return new LayoutFragmentThemeSettingBinding((FrameLayout) rootView, aiHide, aiShow, customStatusBarLeft, customStatusBarRight, floatBallHide, floatBallShow, fullScreenHide, fullScreenShow, hardDecoderHide, hardDecoderShow, lightContainer, lockScreenHide, lockScreenShow, nightContainer, switchSystem);
    }
    // getResourceName converts the numeric id to its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
