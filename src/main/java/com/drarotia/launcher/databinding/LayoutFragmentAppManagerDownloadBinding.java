/*
 * Binds the app-manager download page: a LinearLayout root with two RecyclerViews, recyclerview
 * and content. inflate creates the tree and bind finds both by id, throwing with the first missing
 * resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentAppManagerDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;
  public final RecyclerView content;

  /**
   * Both list parameters are RecyclerView, so the compiler does not check the order recyclerview
   * then content; bind follows it.
   */
  public LayoutFragmentAppManagerDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, RecyclerView content) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
      this.content = content;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppManagerDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppManagerDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false returns the inflated LinearLayout instead of parent; the manual addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_app_manager_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recyclerview is searched first, so if both ids are absent only recyclerview is reported. The
   * root must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static LayoutFragmentAppManagerDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
          break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
          break missingId;
      }

      return new LayoutFragmentAppManagerDownloadBinding((LinearLayout) rootView, recyclerview, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
