/*
 * Binds an add-widget list item layout with two groups, each a FrameLayout container, an image and
 * a title: iconLayout, icon and title, then fl, ivWidget and tvTitle, all under a ConstraintLayout
 * root. Both inflate overloads delegate to bind. bind resolves the six children in that order and
 * throws a NullPointerException naming the first one missing, so a returned binding never holds a
 * null view.
 */
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutViewItemAddAppWightListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView ivWidget;

  @NonNull
  public final AppCompatTextView tvTitle;

  public LayoutViewItemAddAppWightListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout iconLayout,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title,
      @NonNull FrameLayout fl,
      @NonNull AppCompatImageView ivWidget,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.icon = icon;
    this.title = title;
    this.fl = fl;
    this.ivWidget = ivWidget;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewItemAddAppWightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewItemAddAppWightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root instead of
    // parent. When attachToParent is true the root is added below, and parent must not be null
    // then.
    View root = inflater.inflate(R.layout.layout_view_item_add_app_wight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewItemAddAppWightListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_layout;
      // The FrameLayout containers are looked up before their contents, so a layout missing both
      // icon_layout and icon reports icon_layout.
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after icon_layout, icon and title were all found.
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_widget;
      AppCompatImageView ivWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivWidget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups passed. The root is cast without a check, so a root of another type throws
      // a ClassCastException here.
      return new LayoutViewItemAddAppWightListBinding((ConstraintLayout) rootView, iconLayout, icon, title, fl, ivWidget, tvTitle);
    }
    // id still holds the value set just before the failing lookup, such as R.id.iv_widget when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
