/*
 * Binds layout_fragment_play_let_theater_recommend: a ConstraintLayout root holding a
 * LoadingStatusView and two RecyclerViews. inflate always inflates without attaching, adds the
 * root to the parent only on request, then hands it to bind. bind resolves each required child by
 * ID in a fixed order and stops at the first one that is absent.
 */
package com.drarotia.launcher.themes.playlet.databinding;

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
import com.drarotia.launcher.themes.playlet.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutFragmentPlayLetTheaterRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingStatusView loadingStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rv;

  public LayoutFragmentPlayLetTheaterRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingStatusView loadingStatusView,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.loadingStatusView = loadingStatusView;
    this.recyclerView = recyclerView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPlayLetTheaterRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPlayLetTheaterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done below. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_play_let_theater_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPlayLetTheaterRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, so only a complete set of found children reaches the return.
    missingId: {
      id = R.id.loading_status_view;
      // findChildViewById searches the root's descendants. Because the lookups run in declaration
      // order, only the first of several missing IDs is reported, here loading_status_view.
      LoadingStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new LayoutFragmentPlayLetTheaterRecommendBinding((ConstraintLayout) rootView, loadingStatusView, recyclerView, rv);
    }
    // getResourceName turns the numeric ID into its full resource name, e.g. a name ending in
    // id/rv when only the third lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
