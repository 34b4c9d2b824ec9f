/*
 * Binds the light settings layout: three image views, a plain marker view, a SeekBar, a RadioGroup
 * and three mode text views. inflate adds the layout into a caller's parent and binds against that
 * parent. bind resolves nine ids in field order and only then builds the binding, so a partly
 * found set never yields a binding. The first missing id ends the search with a
 * NullPointerException naming it.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutSettingLightBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView lightLeft;

  @NonNull
  public final ImageView lightRight;

  @NonNull
  public final ImageView lightLock;

  /**
   * Typed as plain View, so any class under light_mark is accepted. The other fields need their
   * declared types, or bind throws ClassCastException on the assignment.
   */
  @NonNull
  public final View lightMark;

  @NonNull
  public final SeekBar lightProgress;

  @NonNull
  public final RadioGroup lightRadioGroup;

  @NonNull
  public final TextView modeFollowSun;

  @NonNull
  public final TextView modeFollowSystem;

  @NonNull
  public final TextView modeHandle;

  /**
   * Public constructor; copies the references with no checks.
   */
  public LayoutSettingLightBinding(@NonNull View rootView,
      @NonNull ImageView lightLeft,
      @NonNull ImageView lightRight,
      @NonNull ImageView lightLock,
      @NonNull View lightMark,
      @NonNull SeekBar lightProgress,
      @NonNull RadioGroup lightRadioGroup,
      @NonNull TextView modeFollowSun,
      @NonNull TextView modeFollowSystem,
      @NonNull TextView modeHandle) {
    this.rootView = rootView;
    this.lightLeft = lightLeft;
    this.lightRight = lightRight;
    this.lightLock = lightLock;
    this.lightMark = lightMark;
    this.lightProgress = lightProgress;
    this.lightRadioGroup = lightRadioGroup;
    this.modeFollowSun = modeFollowSun;
    this.modeFollowSystem = modeFollowSystem;
    this.modeHandle = modeHandle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingLightBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the argument name, as the two-argument inflate needs a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_setting_light, parent);
    // The inflated views are now inside parent, so parent is the search root and becomes
    // getRoot().
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingLightBinding bind(@NonNull View rootView) {
    // Stays at the id of the lookup that failed. For example, with light_left through light_mark
    // present and light_progress absent, it holds R.id.light_progress and the later four ids are
    // never tried.
    int id;
    missingId: {
      id = R.id.light_left;
      ImageView lightLeft = ViewBindings.findChildViewById(rootView, id);
      if (lightLeft == null) {
        break missingId;
      }

      id = R.id.light_right;
      ImageView lightRight = ViewBindings.findChildViewById(rootView, id);
      if (lightRight == null) {
        break missingId;
      }

      id = R.id.light_lock;
      ImageView lightLock = ViewBindings.findChildViewById(rootView, id);
      if (lightLock == null) {
        break missingId;
      }

      id = R.id.light_mark;
      // Typed View, so only presence is checked, not class.
      View lightMark = ViewBindings.findChildViewById(rootView, id);
      if (lightMark == null) {
        break missingId;
      }

      id = R.id.light_progress;
      SeekBar lightProgress = ViewBindings.findChildViewById(rootView, id);
      if (lightProgress == null) {
        break missingId;
      }

      id = R.id.light_radio_group;
      RadioGroup lightRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lightRadioGroup == null) {
        break missingId;
      }

      id = R.id.mode_follow_sun;
      TextView modeFollowSun = ViewBindings.findChildViewById(rootView, id);
      if (modeFollowSun == null) {
        break missingId;
      }

      id = R.id.mode_follow_system;
      TextView modeFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (modeFollowSystem == null) {
        break missingId;
      }

      id = R.id.mode_handle;
      TextView modeHandle = ViewBindings.findChildViewById(rootView, id);
      if (modeHandle == null) {
        break missingId;
      }

      return new LayoutSettingLightBinding(rootView, lightLeft, lightRight, lightLock, lightMark, lightProgress, lightRadioGroup, modeFollowSun, modeFollowSystem, modeHandle);
    }
    // Only reached after a break; getResourceName renders the id as package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
