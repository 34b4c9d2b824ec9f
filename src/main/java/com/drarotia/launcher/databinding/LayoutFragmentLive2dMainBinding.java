// Generated form of the view binding for layout_fragment_live2d_main.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.base.paging.LoadingStatusView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutFragmentLive2dMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View appendProgress;

  @NonNull
  public final RecyclerView live2dMainRecyclerView;

  @NonNull
  public final LoadingStatusView loadingStatus;

  @NonNull
  public final View prependProgress;

  private LayoutFragmentLive2dMainBinding(@NonNull FrameLayout rootView,
      @NonNull View appendProgress,
      @NonNull RecyclerView live2dMainRecyclerView,
      @NonNull LoadingStatusView loadingStatus,
      @NonNull View prependProgress) {
    this.rootView = rootView;
    this.appendProgress = appendProgress;
    this.live2dMainRecyclerView = live2dMainRecyclerView;
    this.loadingStatus = loadingStatus;
    this.prependProgress = prependProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLive2dMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root view's layout_width, layout_height and other layout_
    // attributes with nothing to resolve against, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLive2dMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for building layout parameters, and attachToRoot is
    // false so nothing is attached yet; the add happens below only on request.
    View root = inflater.inflate(R.layout.layout_fragment_live2d_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLive2dMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and the first null breaks out of this labelled block to
    // the throw, so views after it are not searched.
    missingId: {
      id = R.id.append_progress;
      View appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.live2d_main_recycler_view;
      RecyclerView live2dMainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (live2dMainRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_status;
      LoadingStatusView loadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatus == null) {
        break missingId;
      }

      id = R.id.prepend_progress;
      View prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      return new LayoutFragmentLive2dMainBinding((FrameLayout) rootView, appendProgress, live2dMainRecyclerView, loadingStatus, prependProgress);
    }
    // The label missingId and this String share a name but not a namespace; getResourceName turns
    // the int id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
