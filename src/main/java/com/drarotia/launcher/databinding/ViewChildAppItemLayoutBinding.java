package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

/**
 * Binding for a child app item; the two guidelines are required but not kept as fields.
 */
public final class ViewChildAppItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteRedDot;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivUpdate;

  @NonNull
  public final AppCompatTextView tvName;

  public ViewChildAppItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteRedDot, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivUpdate, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.deleteRedDot = deleteRedDot;
    this.ivIcon = ivIcon;
    this.ivUpdate = ivUpdate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildAppItemLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error names the first missing child.
    int id;
    missingId: {
      id = R.id.delete_red_dot;
      AppCompatImageView deleteRedDot = ViewBindings.findChildViewById(rootView, id);
      if (deleteRedDot == null) {
        break missingId;
      }

      // Guidelines are only checked for presence; binding fails without them even though no field
      // holds them.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_update;
      AppCompatImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // children were found.
      return new ViewChildAppItemLayoutBinding((ConstraintLayout) rootView, deleteRedDot, ivIcon,
          ivUpdate, tvName);
    }
    // Reached only by break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
