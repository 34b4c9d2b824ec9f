/*
 * Binds the layout_setting_switch layout, inflated directly into a caller's ViewGroup that then
 * acts as the root. inflate adds the content to the parent and calls bind. bind finds
 * setting_switch, setting_switch_title and setting_switch_tip in that order, then builds the
 * binding or throws with the id of the first one missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutSettingSwitchBinding implements ViewBinding {
  /**
   * Through inflate, this is the parent the layout was added to.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final TextView settingSwitchTitle;

  @NonNull
  public final TextView settingSwitchTip;

  public LayoutSettingSwitchBinding(@NonNull View rootView,
      @NonNull SwitchCompat settingSwitch,
      @NonNull TextView settingSwitchTitle,
      @NonNull TextView settingSwitchTip) {
    this.rootView = rootView;
    this.settingSwitch = settingSwitch;
    this.settingSwitchTitle = settingSwitchTitle;
    this.settingSwitchTip = settingSwitchTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent must be non-null, since the content is attached to it and then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches immediately; the parent, not a new view, is what bind receives.
    inflater.inflate(R.layout.layout_setting_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Must be a SwitchCompat. The generic lookup casts at assignment, so another view type under
      // this id throws a ClassCastException.
      id = R.id.setting_switch;
      SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.setting_switch_title;
      TextView settingSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchTitle == null) {
        break missingId;
      }

      id = R.id.setting_switch_tip;
      TextView settingSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchTip == null) {
        break missingId;
      }

      return new LayoutSettingSwitchBinding(rootView, settingSwitch, settingSwitchTitle, settingSwitchTip);
    }
    // Example: a missing setting_switch_tip leaves id at R.id.setting_switch_tip, so the message
    // ends in id/setting_switch_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
