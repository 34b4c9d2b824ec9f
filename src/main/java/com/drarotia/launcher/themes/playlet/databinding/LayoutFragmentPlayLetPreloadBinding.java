// Generated form of the view binding for layout_fragment_play_let_preload.xml.
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.base.paging.LoadingStatusView;
import com.drarotia.launcher.themes.playlet.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the five child views and the root of one inflated layout; bind builds
 * an instance only after finding all five, so no field is null in an object it returns.
 */
public final class LayoutFragmentPlayLetPreloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SeekBar asbProgress;

  /**
   * Declared as plain View, like tvBack, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View groupContent;

  @NonNull
  public final LoadingStatusView loadingStatus;

  @NonNull
  public final View tvBack;

  @NonNull
  public final TextView tvSize;

  public LayoutFragmentPlayLetPreloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar asbProgress,
      @NonNull View groupContent,
      @NonNull LoadingStatusView loadingStatus,
      @NonNull View tvBack,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.asbProgress = asbProgress;
    this.groupContent = groupContent;
    this.loadingStatus = loadingStatus;
    this.tvBack = tvBack;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPlayLetPreloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPlayLetPreloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout's own root reaches bind; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_fragment_play_let_preload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPlayLetPreloadBinding bind(@NonNull View rootView) {
    int id;
    // Each search sets id first. For example, if asb_progress and group_content are found but
    // loading_status is not, the break leaves id on loading_status and the message names it.
    missingId: {
      id = R.id.asb_progress;
      // If rootView is not a ViewGroup, this lookup returns null and asb_progress is reported as
      // missing.
      SeekBar asbProgress = ViewBindings.findChildViewById(rootView, id);
      if (asbProgress == null) {
        break missingId;
      }

      id = R.id.group_content;
      View groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.loading_status;
      LoadingStatusView loadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatus == null) {
        break missingId;
      }

      id = R.id.tv_back;
      View tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout passes all lookups and then throws
      // ClassCastException at this cast.
      return new LayoutFragmentPlayLetPreloadBinding((ConstraintLayout) rootView, asbProgress, groupContent, loadingStatus, tvBack, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
