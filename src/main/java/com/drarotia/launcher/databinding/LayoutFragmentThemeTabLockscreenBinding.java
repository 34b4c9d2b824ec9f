/*
 * Binds the lock screen tab of the theme page: a FrameLayout root holding two RecyclerViews with
 * ids recycler_view and recyclerview. inflate inflates the layout and may attach it. bind looks up
 * the two lists in that order and throws a NullPointerException naming the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentThemeTabLockscreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Not the same field as recyclerView: only letter case separates the names, which match the ids
   * recyclerview and recycler_view.
   */
  public final RecyclerView recyclerview;

  public LayoutFragmentThemeTabLockscreenBinding(@NonNull FrameLayout rootView,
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
  public static LayoutFragmentThemeTabLockscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeTabLockscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_theme_tab_lockscreen, parent, false);
    if (attachToParent) {
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeTabLockscreenBinding bind(@NonNull View rootView) {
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

      // The root must be a FrameLayout; the argument order decides which list lands in which
      // field.
      return new LayoutFragmentThemeTabLockscreenBinding((FrameLayout) rootView, recyclerView, recyclerview);
    }
    // Example: with recycler_view present and recyclerview missing, the message names
    // recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
