// Generated form of the view binding for layout_utab_pro_elment_quick3401.xml.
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
 * Each field below is set once from a lookup in bind and is non-null on any binding bind returns,
 * since bind throws before construction if a lookup fails.
 */
public final class LayoutUtabProElmentQuick3401Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLightAppIcon;

  @NonNull
  public final TextView ivLightAppTitle;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final TextView ivLockTitle;

  @NonNull
  public final ImageView ivMyAppIcon;

  @NonNull
  public final TextView ivMyAppTitle;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final TextView ivSettingTitle;

  @NonNull
  public final TextView tvFlag;
  /**
   * The four background fields are declared in lock, light app, setting, my app order, which is
   * not the constructor's parameter order; fields are assigned by name, so only the argument list
   * in bind has to follow the parameters.
   */
  @NonNull
  public final ImageView ivLockBg;
  @NonNull
  public final ImageView ivLightAppBg;
  @NonNull
  public final ImageView ivSettingBg;
  @NonNull
  public final ImageView ivMyAppBg;

  /**
   * Stores the views as given without checks, so only bind guarantees none is null. The last four
   * parameters are all ImageView, so a swap among them would compile; bind must pass them as light
   * app, lock, my app, setting.
   */
  public LayoutUtabProElmentQuick3401Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivLightAppIcon,
      @NonNull TextView ivLightAppTitle,
      @NonNull ImageView ivLockIcon,
      @NonNull TextView ivLockTitle,
      @NonNull ImageView ivMyAppIcon,
      @NonNull TextView ivMyAppTitle,
      @NonNull ImageView ivSettingIcon,
      @NonNull TextView ivSettingTitle,
      @NonNull TextView tvFlag,
      @NonNull ImageView ivLightAppBg,
      @NonNull ImageView ivLockBg,
      @NonNull ImageView ivMyAppBg,
      @NonNull ImageView ivSettingBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLightAppIcon = ivLightAppIcon;
    this.ivLightAppTitle = ivLightAppTitle;
    this.ivLockIcon = ivLockIcon;
    this.ivLockTitle = ivLockTitle;
    this.ivMyAppIcon = ivMyAppIcon;
    this.ivMyAppTitle = ivMyAppTitle;
    this.ivSettingIcon = ivSettingIcon;
    this.ivSettingTitle = ivSettingTitle;
    this.tvFlag = tvFlag;
    this.ivLightAppBg = ivLightAppBg;
    this.ivLockBg = ivLockBg;
    this.ivMyAppBg = ivMyAppBg;
    this.ivSettingBg = ivSettingBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast from its argument, also reachable through the
    // public rootView field.
    return rootView;
  }

  @NonNull
  public static LayoutUtabProElmentQuick3401Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUtabProElmentQuick3401Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind must receive; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_utab_pro_elment_quick_3401, parent, false);
    // Attaching is done by hand only when asked, and then parent must be non-null because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUtabProElmentQuick3401Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // The only way to reach the throw below is a break out of this block; when every view is
    // found, the method returns from inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. For example, if
      // iv_lock_icon is absent, the first three lookups succeed, id holds R.id.iv_lock_icon at the
      // break, and only that id is reported.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_light_app_icon;
      ImageView ivLightAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLightAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_light_app_title;
      TextView ivLightAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLightAppTitle == null) {
        break missingId;
      }

      id = R.id.iv_lock_icon;
      ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock_title;
      TextView ivLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTitle == null) {
        break missingId;
      }

      id = R.id.iv_my_app_icon;
      ImageView ivMyAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_app_title;
      TextView ivMyAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAppTitle == null) {
        break missingId;
      }

      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting_title;
      TextView ivSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.iv_light_app_bg;
      ImageView ivLightAppBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLightAppBg == null) {
        break missingId;
      }

      id = R.id.iv_lock_bg;
      ImageView ivLockBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg == null) {
        break missingId;
      }

      id = R.id.iv_my_app_bg;
      ImageView ivMyAppBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAppBg == null) {
        break missingId;
      }

      id = R.id.iv_setting_bg;
      ImageView ivSettingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBg == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException here, after all fourteen lookups have passed.
      return new LayoutUtabProElmentQuick3401Binding((FrameLayout) rootView, ivBg, ivLightAppIcon, ivLightAppTitle, ivLockIcon, ivLockTitle, ivMyAppIcon, ivMyAppTitle, ivSettingIcon, ivSettingTitle, tvFlag, ivLightAppBg, ivLockBg, ivMyAppBg, ivSettingBg);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
