// Generated form of the view binding for layout_fragment_live2d_order.xml.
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

/**
 * Binds layout_fragment_live2d_order: a FrameLayout root plus two progress views, a
 * LoadingStatusView and a RecyclerView named rv, all found in bind.
 */
public final class LayoutFragmentLive2dOrderBinding implements ViewBinding {
  /**
   * Public and final, so callers may read the root directly as well as through getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View appendProgress;

  @NonNull
  public final LoadingStatusView loadingStatus;

  @NonNull
  public final View prependProgress;

  @NonNull
  public final RecyclerView rv;

  /**
   * Public, so code already holding the five views can build an instance without going through
   * bind and its null checks.
   */
  public LayoutFragmentLive2dOrderBinding(@NonNull FrameLayout rootView,
      @NonNull View appendProgress,
      @NonNull LoadingStatusView loadingStatus,
      @NonNull View prependProgress,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.appendProgress = appendProgress;
    this.loadingStatus = loadingStatus;
    this.prependProgress = prependProgress;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLive2dOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLive2dOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is read with attachToRoot false even when attachToParent is true, because the add
    // happens separately below; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_fragment_live2d_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLive2dOrderBinding bind(@NonNull View rootView) {
    int id;
    // The order append_progress, loading_status, prepend_progress, rv decides which id is reported
    // when several are missing: only the first.
    missingId: {
      id = R.id.append_progress;
      View appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new LayoutFragmentLive2dOrderBinding((FrameLayout) rootView, appendProgress, loadingStatus, prependProgress, rv);
    }
    // id still holds the id whose lookup failed, and getResources resolves it to its entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
