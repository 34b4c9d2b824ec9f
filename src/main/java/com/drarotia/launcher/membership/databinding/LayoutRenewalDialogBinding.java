/*
 * Wraps the layout_renewal_dialog layout: a ConstraintLayout root with two image views and two
 * frame layouts, one of them with the id product_container. The inflate overloads create the
 * layout and pass its root to bind. bind resolves image_view, frame_layout, icon_close and
 * product_container in that order and throws on the first one it cannot find.
 */
package com.drarotia.launcher.membership.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.membership.R;

public final class LayoutRenewalDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  public final ImageView iconClose;

  public final FrameLayout productContainer;

  public LayoutRenewalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, ImageView iconClose, FrameLayout productContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
  
  
  this.iconClose = iconClose;

  
  this.productContainer = productContainer;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull

  public static LayoutRenewalDialogBinding inflate(@NonNull LayoutInflater inflater) {

  
  // Uses no parent, so the root is returned detached and without container layout params.
  return inflate(inflater, null, false);

  }


  @NonNull

  public static LayoutRenewalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

  
  
  boolean attachToParent) {

  
  // Inflated unattached and added afterwards, so the returned binding wraps the layout root.
  // parent must be non-null when attachToParent is true.
  View root = inflater.inflate(R.layout.layout_renewal_dialog, parent, false);

  
  if (attachToParent) {

  
  
  parent.addView(root);

  
  }

  
  return bind(root);

  }


  @NonNull

  public static LayoutRenewalDialogBinding bind(@NonNull View rootView) {

  
  // id holds the view being looked up, so the exception names the one that is missing.

  
  int id;

  
  missingId: {

  
  
  // The four lookups run in this order, and a miss at any step skips the rest. So an error about
  // icon_close means image_view and frame_layout were found.
  id = R.id.image_view;

  
  
  ImageView imageView = ViewBindings.findChildViewById(rootView, id);

  
  
  if (imageView == null) {

  
  
      break missingId;

  
  
  }


  
  
  id = R.id.frame_layout;

  
  
  FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);

  
  
  if (frameLayout == null) {

  
  
      break missingId;

  
  
  }


  
  
  id = R.id.icon_close;

  
  
  ImageView iconClose = ViewBindings.findChildViewById(rootView, id);

  
  
  if (iconClose == null) {

  
  
      break missingId;

  
  
  }


  
  
  id = R.id.product_container;

  
  
  FrameLayout productContainer = ViewBindings.findChildViewById(rootView, id);

  
  
  if (productContainer == null) {

  
  
      break missingId;

  
  
  }


  
  
  // Reached once every lookup returned a view; the cast requires a ConstraintLayout root.
  return new LayoutRenewalDialogBinding((ConstraintLayout) rootView, imageView, frameLayout, iconClose, productContainer);

  
  }

  
  // Resolved through the root's Resources from the id that failed, not from the last id in the
  // list.
  String missingId = rootView.getResources().getResourceName(id);

  
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
