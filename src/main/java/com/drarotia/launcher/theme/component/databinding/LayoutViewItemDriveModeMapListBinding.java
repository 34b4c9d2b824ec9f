// Generated form of the view binding for layout_view_item_drive_mode_map_list.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root ConstraintLayout and five child views of a map list item as final fields, which
 * bind fills.
 */
public final class LayoutViewItemDriveModeMapListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final FrameLayout downloadMaskLayout;

  public LayoutViewItemDriveModeMapListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivSelected,
      @NonNull ImageView ivMap,
      @NonNull ImageView ivBadge,
      @NonNull FrameLayout downloadMaskLayout) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivSelected = ivSelected;
    this.ivMap = ivMap;
    this.ivBadge = ivBadge;
    this.downloadMaskLayout = downloadMaskLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewItemDriveModeMapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewItemDriveModeMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The root is attached by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_item_drive_mode_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewItemDriveModeMapListBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any lookup runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id;
    // Lookups run in field order: tv_title, iv_selected, iv_map, iv_badge, download_mask_layout.
    // Each sets id first, so the break reports the first one missing, for example iv_map when only
    // the first two exist.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.download_mask_layout;
      // The generic lookup takes its type from this assignment, so a view of another class under
      // this id fails with ClassCastException.
      FrameLayout downloadMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadMaskLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new LayoutViewItemDriveModeMapListBinding((ConstraintLayout) rootView, tvTitle, ivSelected, ivMap, ivBadge, downloadMaskLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name of its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
