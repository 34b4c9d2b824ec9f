/*
 * Wraps one inflated layout in an object holding final, typed references to twelve of its views
 * and to its FrameLayout root. The one-argument inflate delegates to the three-argument form,
 * which inflates the layout detached, optionally adds it to the parent, and hands the root to
 * bind. bind looks each id up in a fixed order inside a labeled block and calls the constructor
 * only when every lookup succeeds; the first miss leaves id set to that view's id and ends in a
 * NullPointerException naming it. The constructor can also be called directly, but only in its
 * parameter order.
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
 * Every field is final and set once in the constructor, so a new binding is needed for each newly
 * inflated layout.
 */
public final class LayoutUTabProElementPlayLet3201Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTheater;

  @NonNull
  public final ImageView ivWatching;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTheater;

  @NonNull
  public final LinearLayout llWatching;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTheater;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatching;

  /**
   * Five ImageView, three LinearLayout and four TextView parameters follow the root, and swapping
   * two of the same type compiles without error; bind relies on this exact order.
   */
  public LayoutUTabProElementPlayLet3201Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo,
      @NonNull ImageView ivSearch,
      @NonNull ImageView ivTheater,
      @NonNull ImageView ivWatching,
      @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTheater,
      @NonNull LinearLayout llWatching,
      @NonNull TextView tvSearch,
      @NonNull TextView tvTheater,
      @NonNull TextView tvTitle,
      @NonNull TextView tvWatching) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivSearch = ivSearch;
    this.ivTheater = ivTheater;
    this.ivWatching = ivWatching;
    this.llSearch = llSearch;
    this.llTheater = llTheater;
    this.llWatching = llWatching;
    this.tvSearch = tvSearch;
    this.tvTheater = tvTheater;
    this.tvTitle = tvTitle;
    this.tvWatching = tvWatching;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementPlayLet3201Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementPlayLet3201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the view is added depends on the flag below.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_play_let3201, parent, false);
    // A true flag requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementPlayLet3201Binding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block at once, so only the first missing view is
    // reported and later lookups never run.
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

      id = R.id.iv_theater;
      ImageView ivTheater = ViewBindings.findChildViewById(rootView, id);
      if (ivTheater == null) {
        break missingId;
      }

      id = R.id.iv_watching;
      ImageView ivWatching = ViewBindings.findChildViewById(rootView, id);
      if (ivWatching == null) {
        break missingId;
      }

      id = R.id.ll_search;
      // The found view is cast to LinearLayout on assignment, so a view of another class under
      // ll_search throws ClassCastException instead of the missing-view error.
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_theater;
      LinearLayout llTheater = ViewBindings.findChildViewById(rootView, id);
      if (llTheater == null) {
        break missingId;
      }

      id = R.id.ll_watching;
      LinearLayout llWatching = ViewBindings.findChildViewById(rootView, id);
      if (llWatching == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_theater;
      TextView tvTheater = ViewBindings.findChildViewById(rootView, id);
      if (tvTheater == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watching;
      TextView tvWatching = ViewBindings.findChildViewById(rootView, id);
      if (tvWatching == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be a FrameLayout or this
      // cast throws.
      return new LayoutUTabProElementPlayLet3201Binding((FrameLayout) rootView, ivBg, ivLogo, ivSearch, ivTheater, ivWatching, llSearch, llTheater, llWatching, tvSearch, tvTheater, tvTitle, tvWatching);
    }
    // For example, if every lookup up to ll_watching succeeds but tv_search fails, id equals
    // R.id.tv_search and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
