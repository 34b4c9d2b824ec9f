// Generated form of the view binding for layout_utab_pro_element_navigation1601.xml.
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
 * Holds nine required child views of the navigation 1601 layout under a FrameLayout root: eight
 * ImageViews and one plain View. bind builds the object only when all nine are present.
 */
public final class LayoutUTabProElementNavigation1601Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final ImageView ivAppShop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCarService;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLightApp;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTheme;

  /**
   * Typed as View rather than ImageView, so any view class under iv_update is accepted, and
   * ImageView methods need a cast.
   */
  @NonNull
  public final View ivUpdate;

  /**
   * Stores the references as passed; nothing here checks for null.
   */
  public LayoutUTabProElementNavigation1601Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAir,
      @NonNull ImageView ivAppShop,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCarService,
      @NonNull ImageView ivHeader,
      @NonNull ImageView ivLightApp,
      @NonNull ImageView ivSetting,
      @NonNull ImageView ivTheme,
      @NonNull View ivUpdate) {
    this.rootView = rootView;
    this.ivAir = ivAir;
    this.ivAppShop = ivAppShop;
    this.ivBg = ivBg;
    this.ivCarService = ivCarService;
    this.ivHeader = ivHeader;
    this.ivLightApp = ivLightApp;
    this.ivSetting = ivSetting;
    this.ivTheme = ivTheme;
    this.ivUpdate = ivUpdate;
  }

  /**
   * Returns the FrameLayout root, which is the view to place in a container after a detached
   * inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout attributes from the XML
   * are not resolved against a container.
   */
  @NonNull
  public static LayoutUTabProElementNavigation1601Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementNavigation1601Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the value returned is the layout root and bind receives that
    // root rather than parent.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_navigation1601, parent, false);
    // Attaching by hand requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for iv_air, iv_app_shop, iv_bg, iv_car_service, iv_header,
   * iv_light_app, iv_setting, iv_theme and iv_update, in that order.
   */
  @NonNull
  public static LayoutUTabProElementNavigation1601Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_air;
      // A matching id on a view that is not an ImageView throws a ClassCastException at this
      // assignment.
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.iv_app_shop;
      ImageView ivAppShop = ViewBindings.findChildViewById(rootView, id);
      if (ivAppShop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_car_service;
      ImageView ivCarService = ViewBindings.findChildViewById(rootView, id);
      if (ivCarService == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_light_app;
      ImageView ivLightApp = ViewBindings.findChildViewById(rootView, id);
      if (ivLightApp == null) {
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
      // The target type is View, so no narrowing cast happens here, and this lookup can fail only
      // by returning null.
      View ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check, so a root of another type throws a
      // ClassCastException even after all nine lookups have succeeded.
      return new LayoutUTabProElementNavigation1601Binding((FrameLayout) rootView, ivAir, ivAppShop, ivBg, ivCarService, ivHeader, ivLightApp, ivSetting, ivTheme, ivUpdate);
    }
    // For example, if only iv_theme is absent, the seven lookups before it succeed, the break
    // leaves id at R.id.iv_theme, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
