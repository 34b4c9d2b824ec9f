/*
 * Binds the file-operation layout: a FrameLayout root with four LinearLayouts (top, middle and
 * bottom control areas and a footer) and four plain Views named copyLy, deleteLy, pasteLy and
 * shearLy. inflate builds the tree and calls bind, which resolves all eight ids in sequence. bind
 * returns a binding only when every lookup succeeds and otherwise throws naming the first missing
 * id.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFileOperationFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  public final LinearLayout bottomControlLayout;
  public final LinearLayout footerLayout;
  public final LinearLayout middleControlLayout;
  public final LinearLayout topControlLayout;
  /**
   * Typed as plain View, so any widget class under these ids passes the lookup without a cast
   * failure.
   */
  public final View copyLy;
  public final View deleteLy;
  public final View pasteLy;
  public final View shearLy;

  public LayoutFileOperationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomControlLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout middleControlLayout, @NonNull LinearLayout topControlLayout, View copyLy, View deleteLy, View pasteLy, View shearLy) {
    this.rootView = rootView;
      this.bottomControlLayout = bottomControlLayout;
    this.footerLayout = footerLayout;
    this.middleControlLayout = middleControlLayout;
    this.topControlLayout = topControlLayout;
    this.copyLy = copyLy;
    this.deleteLy = deleteLy;
    this.pasteLy = pasteLy;
    this.shearLy = shearLy;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileOperationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileOperationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate hand back the FrameLayout root; the addView below needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_file_operation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is bottom_control_layout, footer_layout, middle_control_layout, top_control_layout,
   * copy_ly, delete_ly, paste_ly, shear_ly. With footer_layout absent, the break fires on the
   * second lookup, id holds R.id.footer_layout, and the remaining six are never searched.
   */
  @NonNull
  public static LayoutFileOperationFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.bottom_control_layout;
      // The LinearLayout type comes from this variable, so a different widget class under the id
      // throws ClassCastException here, not the missing-view error.
      LinearLayout bottomControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlLayout == null) {
          break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
          break missingId;
      }

      id = R.id.middle_control_layout;
      LinearLayout middleControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleControlLayout == null) {
          break missingId;
      }

      id = R.id.top_control_layout;
      LinearLayout topControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (topControlLayout == null) {
          break missingId;
      }

      id = R.id.copy_ly;
      View copyLy = ViewBindings.findChildViewById(rootView, id);
      if (copyLy == null) {
          break missingId;
      }

      id = R.id.delete_ly;
      View deleteLy = ViewBindings.findChildViewById(rootView, id);
      if (deleteLy == null) {
          break missingId;
      }

      id = R.id.paste_ly;
      View pasteLy = ViewBindings.findChildViewById(rootView, id);
      if (pasteLy == null) {
          break missingId;
      }

      id = R.id.shear_ly;
      View shearLy = ViewBindings.findChildViewById(rootView, id);
      if (shearLy == null) {
          break missingId;
      }

      return new LayoutFileOperationFragmentBinding((FrameLayout) rootView, bottomControlLayout, footerLayout, middleControlLayout, topControlLayout, copyLy, deleteLy, pasteLy, shearLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
