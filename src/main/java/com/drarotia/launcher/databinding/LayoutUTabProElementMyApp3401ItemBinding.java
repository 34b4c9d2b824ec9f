/*
 * Binds the layout_u_tab_pro_element_my_app_3_4_01_item layout: a ConstraintLayout root with an
 * action image and an icon image. inflate creates the tree and passes its root to bind. bind
 * resolves action_image and then icon_image, and constructs the binding only when both are
 * present. Otherwise the first missing one is reported by resource name in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutUTabProElementMyApp3401ItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final AppCompatImageView iconImage;

  public LayoutUTabProElementMyApp3401ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionImage,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementMyApp3401ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementMyApp3401ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies the root's layout parameters. When attachToParent is true it
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_u_tab_pro_element_my_app_3_4_01_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementMyApp3401ItemBinding bind(@NonNull View rootView) {
    int id;
    // action_image is checked first, so when both images are missing the message names
    // action_image.
    missingId: {
      id = R.id.action_image;
      AppCompatImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout. The two image references come from distinct ids, so they
      // are different views unless the layout reuses an id.
      return new LayoutUTabProElementMyApp3401ItemBinding((ConstraintLayout) rootView, actionImage, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
