/*
 * Binds the navigation bar element layout. bind finds six ImageView children under a FrameLayout
 * root and exposes them as public final fields, or throws a NullPointerException naming the first
 * missing id. Both inflate overloads inflate the layout detached, optionally add it to parent, and
 * then call bind on the inflated root.
 */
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

public final class LayoutUTabProElementNavigationBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCarService;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivNav;

  /**
   * Assigns the six children and the root once; the fields are final, so a binding always refers
   * to the views it was built with.
   */
  public LayoutUTabProElementNavigationBarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAir,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivCarService,
      @NonNull ImageView ivLock,
      @NonNull ImageView ivMusic,
      @NonNull ImageView ivNav) {
    this.rootView = rootView;
    this.ivAir = ivAir;
    this.ivBg = ivBg;
    this.ivCarService = ivCarService;
    this.ivLock = ivLock;
    this.ivMusic = ivMusic;
    this.ivNav = ivNav;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; passing true would make the
    // inflater return parent instead.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_navigation_bar, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is iv_air, iv_bg, iv_car_service, iv_lock, iv_music, iv_nav, and that order
   * decides which id is reported when several are absent.
   */
  @NonNull
  public static LayoutUTabProElementNavigationBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_air;
      // A view under iv_air that is not an ImageView throws a ClassCastException here instead of
      // reaching the missing-view error.
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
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

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      ImageView ivNav = ViewBindings.findChildViewById(rootView, id);
      if (ivNav == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; rootView must be a FrameLayout.
      return new LayoutUTabProElementNavigationBarBinding((FrameLayout) rootView, ivAir, ivBg, ivCarService, ivLock, ivMusic, ivNav);
    }
    // getResourceName turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
