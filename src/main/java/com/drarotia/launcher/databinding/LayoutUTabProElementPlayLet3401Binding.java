/*
 * Wraps one inflated layout in an object with final, typed references to six of its views and its
 * FrameLayout root. inflate creates the layout detached from any parent, adds it to the parent
 * only when asked, and passes the root to bind. bind resolves each id in a fixed order and builds
 * the object only if all six are found; otherwise it throws a NullPointerException naming the
 * first id that was missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Instances are immutable; a newly inflated layout needs a new binding from inflate or bind.
 */
public final class LayoutUTabProElementPlayLet3401Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three ImageView parameters come in a row, as do the two TextView ones, so swapping two of them
   * compiles silently; bind passes them in this order.
   */
  public LayoutUTabProElementPlayLet3401Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo,
      @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearch,
      @NonNull TextView tvSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementPlayLet3401Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementPlayLet3401Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only borrows its layout params; adding is handled separately
    // below.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_play_let3401, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementPlayLet3401Binding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id holding that view's id, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast requires the root to be a FrameLayout.
      return new LayoutUTabProElementPlayLet3401Binding((FrameLayout) rootView, ivBg, ivLogo, ivSearch, llSearch, tvSearch, tvTitle);
    }
    // For example, if iv_bg, iv_logo and iv_search are found but ll_search is not, the message
    // ends with the full resource name of ll_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
