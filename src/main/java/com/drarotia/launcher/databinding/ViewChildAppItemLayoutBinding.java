/*
 * Binds the child app item layout to typed fields for its name text, its icon, its update and
 * red-dot markers, and an item_view child. The inflate overloads create the ConstraintLayout root
 * and hand it to bind, which checks the ids one by one in a fixed order. The first id that does
 * not resolve stops the check and is reported in a NullPointerException, so no binding ever holds
 * a missing view.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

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

  /**
   * A plain View with no narrower type; the code only needs it to exist under the root with the
   * item_view id.
   */
  @NonNull
  public final View itemView;

  public ViewChildAppItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteRedDot,
      @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivUpdate,
      @NonNull AppCompatTextView tvName,
      @NonNull View itemView) {
    this.rootView = rootView;
    this.deleteRedDot = deleteRedDot;
    this.ivIcon = ivIcon;
    this.ivUpdate = ivUpdate;
    this.tvName = tvName;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the root returned by getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here; attaching is done separately so
    // that bind works on the new root and not on the parent. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_child_app_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildAppItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order delete_red_dot, iv_icon, iv_update, tv_name, item_view. If both
    // iv_update and tv_name are missing, only iv_update is reported, because the block exits at
    // the first null.
    missingId: {
      id = R.id.delete_red_dot;
      AppCompatImageView deleteRedDot = ViewBindings.findChildViewById(rootView, id);
      if (deleteRedDot == null) {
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

      id = R.id.item_view;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a layout with another root type would fail this
      // cast even after every child was found.
      return new ViewChildAppItemLayoutBinding((ConstraintLayout) rootView, deleteRedDot, ivIcon, ivUpdate, tvName, itemView);
    }
    // id still holds the value of the lookup that failed, so the exception names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
