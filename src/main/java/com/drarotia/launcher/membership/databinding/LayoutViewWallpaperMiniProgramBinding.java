/*
 * Wraps the layout_view_wallpaper_mini_program layout: a ConstraintLayout root with an
 * AppCompatImageView and an ImageView with the id iv_qr_code. The inflate overloads create the
 * layout and pass its root to bind. bind finds both children by id and either builds the holder or
 * throws, naming the first absent one.
 */
package com.drarotia.launcher.membership.databinding;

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
import com.drarotia.launcher.membership.R;

public final class LayoutViewWallpaperMiniProgramBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  public final ImageView ivQrCode;

  public LayoutViewWallpaperMiniProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, ImageView ivQrCode) {
    this.rootView = rootView;
    this.imageView = imageView;
  
  
  this.ivQrCode = ivQrCode;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull

  public static LayoutViewWallpaperMiniProgramBinding inflate(@NonNull LayoutInflater inflater) {

  
  // No parent is given, so the root stays detached and without container layout params.
  return inflate(inflater, null, false);

  }


  @NonNull

  public static LayoutViewWallpaperMiniProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

  
  
  boolean attachToParent) {

  
  // Added by hand after unattached inflation, so this returns the layout root. A true
  // attachToParent requires a non-null parent.
  View root = inflater.inflate(R.layout.layout_view_wallpaper_mini_program, parent, false);

  
  if (attachToParent) {

  
  
  parent.addView(root);

  
  }

  
  return bind(root);

  }


  @NonNull

  public static LayoutViewWallpaperMiniProgramBinding bind(@NonNull View rootView) {

  
  // id holds the view being looked up, so the exception names the one that is missing.

  
  int id;

  
  missingId: {

  
  
  id = R.id.image_view;

  
  
  // Assigning to AppCompatImageView means a plain ImageView at image_view would fail with
  // ClassCastException instead of a missing-view error.
  AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);

  
  
  if (imageView == null) {

  
  
      break missingId;

  
  
  }


  
  
  id = R.id.iv_qr_code;

  
  
  ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);

  
  
  if (ivQrCode == null) {

  
  
      break missingId;

  
  
  }


  
  
  // Both lookups succeeded; the cast requires a ConstraintLayout root.
  return new LayoutViewWallpaperMiniProgramBinding((ConstraintLayout) rootView, imageView, ivQrCode);

  
  }

  
  String missingId = rootView.getResources().getResourceName(id);

  
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
