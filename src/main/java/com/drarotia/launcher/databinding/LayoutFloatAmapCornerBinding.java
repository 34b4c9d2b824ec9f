/*
 * Binds the floating corner layout: a ConstraintLayout root with an AppCompatImageView and a
 * background ImageView. bind looks both up by id and throws naming whichever is missing first;
 * inflate builds the tree and defers to it.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFloatAmapCornerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;
  public final ImageView bg;

  public LayoutFloatAmapCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, ImageView bg) {
    this.rootView = rootView;
    this.imageView = imageView;
      this.bg = bg;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatAmapCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatAmapCornerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout root; the manual addView then needs parent set.
    View root = inflater.inflate(R.layout.layout_float_amap_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * image_view is checked before bg, so with both absent the message names image_view. The root
   * must be a ConstraintLayout for the cast to pass.
   */
  @NonNull
  public static LayoutFloatAmapCornerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      // A view under image_view that is not an AppCompatImageView throws ClassCastException on
      // this assignment rather than the missing-view error.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
          break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
          break missingId;
      }

      return new LayoutFloatAmapCornerBinding((ConstraintLayout) rootView, imageView, bg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
