// Generated form of the view binding for layout_view_add_plugin.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.base.paging.LoadingStatusView;
import com.drarotia.launcher.theme.component.R;
import com.google.android.material.tabs.TabLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds layout_view_add_plugin: a ConstraintLayout root with a LoadingStatusView, a RecyclerView
 * and a material TabLayout, all of them required.
 */
public final class LayoutViewAddPluginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingStatusView loadingStatus;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Performs no checks. Use bind to get a binding whose fields are known to be non-null.
   */
  public LayoutViewAddPluginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingStatusView loadingStatus,
      @NonNull RecyclerView rv,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.loadingStatus = loadingStatus;
    this.rv = rv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewAddPluginBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is not attached anywhere, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewAddPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own ConstraintLayout. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_view_add_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires loading_status, rv and tab_layout under rootView, checked in that order.
   */
  @NonNull
  public static LayoutViewAddPluginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_status;
      LoadingStatusView loadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatus == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The assignment to TabLayout fails with ClassCastException if the tab_layout view is of
      // another class.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout.
      return new LayoutViewAddPluginBinding((ConstraintLayout) rootView, loadingStatus, rv, tabLayout);
    }
    // For example, with rv missing, loading_status passes, the break comes at the second check,
    // and the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
