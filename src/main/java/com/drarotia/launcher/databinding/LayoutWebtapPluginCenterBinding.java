/*
 * Binds the layout_webtap_plugin_center layout: a FrameLayout root with eleven bound children.
 * These are a content ConstraintLayout, three row LinearLayouts, two RecyclerViews, a TabLayout, a
 * container view and three home action views. inflate creates the tree and calls bind. bind
 * resolves the eleven ids in a fixed order and stops at the first one missing, reporting its
 * resource name in a NullPointerException. A returned binding has every field non-null.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutWebtapPluginCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * rvWallpapers and recyclerview are two different RecyclerViews, found under rv_wallpapers and
   * recyclerview.
   */
  @NonNull
  public final RecyclerView rvWallpapers;

  @NonNull
  public final TabLayout tabLayout;
  public final LinearLayout rowTemperature;
  public final LinearLayout rowTpms;
  public final LinearLayout rowWaterRemind;
  public final View container;
  public final View homeActionLockscreen;
  public final View homeActionTheme;
  public final View homeActionWallpaper;
  public final RecyclerView recyclerview;

  /**
   * The parameter order differs from the field order: the three rows come before rvWallpapers and
   * tabLayout. Callers must follow the parameters, and a swap among the three LinearLayout rows
   * would compile and bind the wrong rows.
   */
  public LayoutWebtapPluginCenterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout rowTemperature,
      @NonNull LinearLayout rowTpms, @NonNull LinearLayout rowWaterRemind,
      @NonNull RecyclerView rvWallpapers, @NonNull TabLayout tabLayout, View container, View homeActionLockscreen, View homeActionTheme, View homeActionWallpaper, RecyclerView recyclerview) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rvWallpapers = rvWallpapers;
    this.tabLayout = tabLayout;
      this.rowTemperature = rowTemperature;
    this.rowTpms = rowTpms;
    this.rowWaterRemind = rowWaterRemind;
    this.container = container;
    this.homeActionLockscreen = homeActionLockscreen;
    this.homeActionTheme = homeActionTheme;
    this.homeActionWallpaper = homeActionWallpaper;
    this.recyclerview = recyclerview;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebtapPluginCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebtapPluginCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach; addView below does, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_webtap_plugin_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebtapPluginCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
          break missingId;
      }

      // The three rows are resolved in the order row_temperature, row_tpms, row_water_remind; all
      // are LinearLayout, so a mixed-up id goes unnoticed at compile time.
      id = R.id.row_temperature;
      LinearLayout rowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rowTemperature == null) {
          break missingId;
      }

      id = R.id.row_tpms;
      LinearLayout rowTpms = ViewBindings.findChildViewById(rootView, id);
      if (rowTpms == null) {
          break missingId;
      }

      id = R.id.row_water_remind;
      LinearLayout rowWaterRemind = ViewBindings.findChildViewById(rootView, id);
      if (rowWaterRemind == null) {
          break missingId;
      }

      id = R.id.rv_wallpapers;
      RecyclerView rvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpapers == null) {
          break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
          break missingId;
      }

      // container and the three home_action views are typed as View, so only their presence is
      // checked.
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
          break missingId;
      }

      id = R.id.home_action_lockscreen;
      View homeActionLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (homeActionLockscreen == null) {
          break missingId;
      }

      id = R.id.home_action_theme;
      View homeActionTheme = ViewBindings.findChildViewById(rootView, id);
      if (homeActionTheme == null) {
          break missingId;
      }

      id = R.id.home_action_wallpaper;
      View homeActionWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (homeActionWallpaper == null) {
          break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
          break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order: rowTemperature,
      // rowTpms and rowWaterRemind sit between contentLayout and rvWallpapers.
      return new LayoutWebtapPluginCenterBinding((FrameLayout) rootView, contentLayout, rowTemperature, rowTpms, rowWaterRemind, rvWallpapers, tabLayout, container, homeActionLockscreen, homeActionTheme, homeActionWallpaper, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
