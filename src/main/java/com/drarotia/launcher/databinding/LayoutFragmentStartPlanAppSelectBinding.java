/*
 * Binds the start plan app selection layout: a LinearLayout root with an AppCompatImageView add
 * button, two RecyclerViews (recycler_view and content) and a plain close view. inflate creates
 * the tree and optionally attaches it. bind looks up add_btn, recycler_view, close and content in
 * that order and throws a NullPointerException naming the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutFragmentStartPlanAppSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView addBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View close;

  /**
   * A second RecyclerView, told apart from recyclerView only by its id.
   */
  @NonNull
  public final RecyclerView content;

  public LayoutFragmentStartPlanAppSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView addBtn,
      @NonNull RecyclerView recyclerView,
      @NonNull View close,
      @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.recyclerView = recyclerView;
    this.close = close;
    this.content = content;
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
  public static LayoutFragmentStartPlanAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_start_plan_app_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_btn;
      AppCompatImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // recyclerView and content share a type, so their argument order matters; a swap would still
      // compile.
      return new LayoutFragmentStartPlanAppSelectBinding((LinearLayout) rootView, addBtn, recyclerView, close, content);
    }
    // Example: with add_btn and recycler_view found but close missing, the message names close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
