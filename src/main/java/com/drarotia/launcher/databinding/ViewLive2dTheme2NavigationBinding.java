// Generated form of the view binding for view_live2d_theme2_navigation.xml.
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
import com.drarotia.launcher.live2d.theme.widget.MarqueeHorizontalTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the navigation layout's thirteen children: six icon views, three app buttons, an update
 * dot, a source icon, and two marquee texts for the source title and description. Unlike the other
 * bindings here, its root field and constructor are private. Other code reaches the root only
 * through getRoot and gets instances only from bind or inflate.
 */
public final class ViewLive2dTheme2NavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View iconAiShop;

  @NonNull
  public final View iconAirConditioner;

  @NonNull
  public final View iconApp;

  @NonNull
  public final View iconNav;

  @NonNull
  public final View iconShop;

  @NonNull
  public final View iconTheme;

  @NonNull
  public final View ivAppBackSystem;

  @NonNull
  public final View ivAppCarService;

  @NonNull
  public final View ivAppSetting;

  @NonNull
  public final ImageView ivSourceIcon;

  @NonNull
  public final View ivUpdateDot;

  @NonNull
  public final MarqueeHorizontalTextView mtSourceDesc;

  @NonNull
  public final MarqueeHorizontalTextView mtSourceTitle;

  /**
   * Private, so an instance exists only after bind has found all thirteen views. Nothing outside
   * can pass in views from another layout.
   */
  private ViewLive2dTheme2NavigationBinding(@NonNull FrameLayout rootView,
      @NonNull View iconAiShop,
      @NonNull View iconAirConditioner,
      @NonNull View iconApp,
      @NonNull View iconNav,
      @NonNull View iconShop,
      @NonNull View iconTheme,
      @NonNull View ivAppBackSystem,
      @NonNull View ivAppCarService,
      @NonNull View ivAppSetting,
      @NonNull ImageView ivSourceIcon,
      @NonNull View ivUpdateDot,
      @NonNull MarqueeHorizontalTextView mtSourceDesc,
      @NonNull MarqueeHorizontalTextView mtSourceTitle) {
    this.rootView = rootView;
    this.iconAiShop = iconAiShop;
    this.iconAirConditioner = iconAirConditioner;
    this.iconApp = iconApp;
    this.iconNav = iconNav;
    this.iconShop = iconShop;
    this.iconTheme = iconTheme;
    this.ivAppBackSystem = ivAppBackSystem;
    this.ivAppCarService = ivAppCarService;
    this.ivAppSetting = ivAppSetting;
    this.ivSourceIcon = ivSourceIcon;
    this.ivUpdateDot = ivUpdateDot;
    this.mtSourceDesc = mtSourceDesc;
    this.mtSourceTitle = mtSourceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams, so the root's layout_ attributes go
   * unapplied. Use the three-argument form to get params for a specific container.
   */
  @NonNull
  public static ViewLive2dTheme2NavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching keeps the inflated root as the return value. With
   * attachToParent true, parent must be non-null and receives the view before bind runs, so a
   * failed bind leaves it attached.
   */
  @NonNull
  public static ViewLive2dTheme2NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live2d_theme2_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null ends the block with id naming that view. All
   * thirteen ids are required, so a layout lacking any one of them, say iv_update_dot, makes the
   * whole bind throw even if the other twelve are present.
   */
  @NonNull
  public static ViewLive2dTheme2NavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_ai_shop;
      View iconAiShop = ViewBindings.findChildViewById(rootView, id);
      if (iconAiShop == null) {
        break missingId;
      }

      id = R.id.icon_air_conditioner;
      View iconAirConditioner = ViewBindings.findChildViewById(rootView, id);
      if (iconAirConditioner == null) {
        break missingId;
      }

      id = R.id.icon_app;
      View iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.icon_nav;
      View iconNav = ViewBindings.findChildViewById(rootView, id);
      if (iconNav == null) {
        break missingId;
      }

      id = R.id.icon_shop;
      View iconShop = ViewBindings.findChildViewById(rootView, id);
      if (iconShop == null) {
        break missingId;
      }

      id = R.id.icon_theme;
      View iconTheme = ViewBindings.findChildViewById(rootView, id);
      if (iconTheme == null) {
        break missingId;
      }

      id = R.id.iv_app_back_system;
      View ivAppBackSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivAppBackSystem == null) {
        break missingId;
      }

      id = R.id.iv_app_car_service;
      View ivAppCarService = ViewBindings.findChildViewById(rootView, id);
      if (ivAppCarService == null) {
        break missingId;
      }

      id = R.id.iv_app_setting;
      View ivAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSetting == null) {
        break missingId;
      }

      id = R.id.iv_source_icon;
      // ivSourceIcon is the only ImageView here, so a different view type under iv_source_icon
      // throws ClassCastException at this assignment.
      ImageView ivSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceIcon == null) {
        break missingId;
      }

      id = R.id.iv_update_dot;
      View ivUpdateDot = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateDot == null) {
        break missingId;
      }

      id = R.id.mt_source_desc;
      MarqueeHorizontalTextView mtSourceDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtSourceDesc == null) {
        break missingId;
      }

      id = R.id.mt_source_title;
      MarqueeHorizontalTextView mtSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtSourceTitle == null) {
        break missingId;
      }

      // The private constructor is called only here, after every lookup has succeeded. The root
      // must be a FrameLayout for the cast.
      return new ViewLive2dTheme2NavigationBinding((FrameLayout) rootView, iconAiShop, iconAirConditioner, iconApp, iconNav, iconShop, iconTheme, ivAppBackSystem, ivAppCarService, ivAppSetting, ivSourceIcon, ivUpdateDot, mtSourceDesc, mtSourceTitle);
    }
    // The name is resolved through rootView's resources, giving package:id/name for whichever id
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
