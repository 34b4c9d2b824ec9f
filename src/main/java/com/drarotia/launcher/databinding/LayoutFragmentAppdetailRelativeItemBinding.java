package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

/**
 * A list cell binding, with iconView and nameView under a LinearLayout root, all three final.
 */
public final class LayoutFragmentAppdetailRelativeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  public LayoutFragmentAppdetailRelativeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppdetailRelativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppdetailRelativeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_appdetail_relative_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppdetailRelativeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
          break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
          break missingId;
      }

      return new LayoutFragmentAppdetailRelativeItemBinding((LinearLayout) rootView, iconView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
