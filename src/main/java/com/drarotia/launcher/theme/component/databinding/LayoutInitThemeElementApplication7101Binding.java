// Generated form of the view binding for layout_init_theme_element_application7101.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds one final reference per required view of the inflated layout; bind checks every lookup
 * before calling the constructor, which checks nothing itself.
 */
public final class LayoutInitThemeElementApplication7101Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAirConditioner;

  @NonNull
  public final ImageView ivAppShop;

  @NonNull
  public final ImageView ivBackSystem;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLightApp;

  @NonNull
  public final ImageView ivLocalApps;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTheme;

  /**
   * Typed as plain View rather than ImageView, so bind accepts a view of any class under iv_update
   * without a cast failure.
   */
  @NonNull
  public final View ivUpdate;

  /**
   * Stores the given views as they are; a caller that builds an instance directly skips the
   * lookups in bind, so here the NonNull annotations are only a declaration.
   */
  public LayoutInitThemeElementApplication7101Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAirConditioner,
      @NonNull ImageView ivAppShop,
      @NonNull ImageView ivBackSystem,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivLightApp,
      @NonNull ImageView ivLocalApps,
      @NonNull ImageView ivLock,
      @NonNull ImageView ivSetting,
      @NonNull ImageView ivTheme,
      @NonNull View ivUpdate) {
    this.rootView = rootView;
    this.ivAirConditioner = ivAirConditioner;
    this.ivAppShop = ivAppShop;
    this.ivBackSystem = ivBackSystem;
    this.ivBg = ivBg;
    this.ivLightApp = ivLightApp;
    this.ivLocalApps = ivLocalApps;
    this.ivLock = ivLock;
    this.ivSetting = ivSetting;
    this.ivTheme = ivTheme;
    this.ivUpdate = ivUpdate;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, matching the cast made in
   * bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementApplication7101Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes in the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementApplication7101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: with true, LayoutInflater returns the parent
    // instead of the inflated root, and bind must receive the root.
    View root = inflater.inflate(R.layout.layout_init_theme_element_application7101, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementApplication7101Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path below, with id still
    // holding the ID of the view that was not found.
    missingId: {
      id = R.id.iv_air_conditioner;
      // findChildViewById is generic, so a view with this ID that is not an ImageView fails here
      // with ClassCastException rather than the missing-view error.
      ImageView ivAirConditioner = ViewBindings.findChildViewById(rootView, id);
      if (ivAirConditioner == null) {
        break missingId;
      }

      id = R.id.iv_app_shop;
      ImageView ivAppShop = ViewBindings.findChildViewById(rootView, id);
      if (ivAppShop == null) {
        break missingId;
      }

      id = R.id.iv_back_system;
      ImageView ivBackSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSystem == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_light_app;
      ImageView ivLightApp = ViewBindings.findChildViewById(rootView, id);
      if (ivLightApp == null) {
        break missingId;
      }

      id = R.id.iv_local_apps;
      ImageView ivLocalApps = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalApps == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_update;
      View ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException after all ten
      // lookups have passed.
      return new LayoutInitThemeElementApplication7101Binding((FrameLayout) rootView, ivAirConditioner, ivAppShop, ivBackSystem, ivBg, ivLightApp, ivLocalApps, ivLock, ivSetting, ivTheme, ivUpdate);
    }
    // Only the first missing ID in lookup order is reported; if both iv_app_shop and iv_lock are
    // absent, the block breaks at iv_app_shop and only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
