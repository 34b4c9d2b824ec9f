// Generated form of the view binding for layout_fragment_play_let_my_binge_watch.xml.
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
import android.widget.ProgressBar;
import com.drarotia.launcher.base.paging.LoadingStatusView;
import com.drarotia.launcher.themes.playlet.R;
import com.drarotia.launcher.widget.PlayLetEditableToolView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps typed references to the five child views and the root of one inflated layout, so callers
 * read fields instead of searching the tree. Instances come from bind, which builds one only after
 * every child is found, so no field is null in an object it returns.
 */
public final class LayoutFragmentPlayLetMyBingeWatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar appendProgress;

  @NonNull
  public final PlayLetEditableToolView editableToolView;

  @NonNull
  public final LoadingStatusView loadingStatus;

  @NonNull
  public final ProgressBar prependProgress;

  @NonNull
  public final RecyclerView rvList;

  public LayoutFragmentPlayLetMyBingeWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar appendProgress,
      @NonNull PlayLetEditableToolView editableToolView,
      @NonNull LoadingStatusView loadingStatus,
      @NonNull ProgressBar prependProgress,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.appendProgress = appendProgress;
    this.editableToolView = editableToolView;
    this.loadingStatus = loadingStatus;
    this.prependProgress = prependProgress;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root comes back detached, and the layout_ attributes on the XML root
   * are not turned into layout params, so the caller adds the view to a container itself.
   */
  @NonNull
  public static LayoutFragmentPlayLetMyBingeWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPlayLetMyBingeWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root for bind. The
    // parent only supplies layout params here, and attachment happens on the next lines.
    View root = inflater.inflate(R.layout.layout_fragment_play_let_my_binge_watch, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPlayLetMyBingeWatchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first view not found. For example,
    // if append_progress is found but editable_tool_view is not, the message names
    // editable_tool_view even when later views are missing too.
    missingId: {
      id = R.id.append_progress;
      ProgressBar appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.editable_tool_view;
      PlayLetEditableToolView editableToolView = ViewBindings.findChildViewById(rootView, id);
      if (editableToolView == null) {
        break missingId;
      }

      id = R.id.loading_status;
      LoadingStatusView loadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatus == null) {
        break missingId;
      }

      id = R.id.prepend_progress;
      ProgressBar prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // passes every check and then throws ClassCastException here.
      return new LayoutFragmentPlayLetMyBingeWatchBinding((ConstraintLayout) rootView, appendProgress, editableToolView, loadingStatus, prependProgress, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
