/*
 * Binds the lock screen tab layout: a ConstraintLayout root with two RecyclerViews whose ids are
 * recycler_view and recyclerview. inflate inflates the layout and may attach it. bind finds the
 * two lists in that order and throws a NullPointerException naming the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentTabLockScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Differs from recyclerView only in letter case; this field maps to the id recyclerview, the
   * other to recycler_view.
   */
  public final RecyclerView recyclerview;

  public LayoutFragmentTabLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
      this.recyclerview = recyclerview;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentTabLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentTabLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_tab_lock_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentTabLockScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
          break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
          break missingId;
      }

      // Both lists share a type, so the argument order decides which field each one lands in.
      return new LayoutFragmentTabLockScreenBinding((ConstraintLayout) rootView, recyclerView, recyclerview);
    }
    // If both lists are missing, recycler_view is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
