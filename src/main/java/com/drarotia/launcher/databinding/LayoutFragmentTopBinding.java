/*
 * Binds the top layout: a LinearLayout root with two RecyclerViews (recycler_view, app_top_rlv),
 * two LinearLayouts (footer_layout, menu) and a plain view, is_initialized. inflate inflates the
 * layout and may attach it. bind finds the five children in the order recycler_view,
 * footer_layout, app_top_rlv, is_initialized, menu, and throws a NullPointerException that names
 * the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;
  public final RecyclerView appTopRlv;
  /**
   * A plain View bound by the id is_initialized; it holds a view, not a flag.
   */
  public final View isInitialized;
  public final LinearLayout menu;

  /**
   * recyclerView comes before footerLayout here, though the fields are declared the other way
   * round; calls must follow this parameter order.
   */
  public LayoutFragmentTopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout footerLayout, RecyclerView appTopRlv, View isInitialized, LinearLayout menu) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
      this.appTopRlv = appTopRlv;
    this.isInitialized = isInitialized;
    this.menu = menu;
}

  /**
   * Returns LinearLayout, narrowed from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_top, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
          break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
          break missingId;
      }

      id = R.id.app_top_rlv;
      RecyclerView appTopRlv = ViewBindings.findChildViewById(rootView, id);
      if (appTopRlv == null) {
          break missingId;
      }

      id = R.id.is_initialized;
      View isInitialized = ViewBindings.findChildViewById(rootView, id);
      if (isInitialized == null) {
          break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
          break missingId;
      }

      return new LayoutFragmentTopBinding((LinearLayout) rootView, recyclerView, footerLayout, appTopRlv, isInitialized, menu);
    }
    // Example: with recycler_view and footer_layout present but app_top_rlv missing, the message
    // names app_top_rlv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
