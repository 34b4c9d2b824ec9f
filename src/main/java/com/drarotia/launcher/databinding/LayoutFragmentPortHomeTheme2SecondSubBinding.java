/*
 * Binds the second sub page of portrait home theme 2: a NestedScrollableHost root holding one
 * AutofitGridRecyclerView. inflate creates the root and optionally attaches it, and bind finds
 * recycler_view and builds the binding.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;

/**
 * The NestedScrollableHost root and its app grid. getRoot returns the root typed as a plain View.
 */
public final class LayoutFragmentPortHomeTheme2SecondSubBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final AutofitGridRecyclerView recyclerView;

  public LayoutFragmentPortHomeTheme2SecondSubBinding(@NonNull NestedScrollableHost rootView,
      @NonNull AutofitGridRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme2SecondSubBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme2SecondSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its LayoutParams but returns the root itself for
    // bind.
    View root = inflater.inflate(R.layout.layout_fragment_port_home_theme2_second_sub, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme2SecondSubBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain if takes the place of the labeled block the other
    // bindings use; the message format is the same.
    int id = R.id.recycler_view;
    AutofitGridRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a NestedScrollableHost, or this cast throws ClassCastException.
    return new LayoutFragmentPortHomeTheme2SecondSubBinding((NestedScrollableHost) rootView, recyclerView);
  }
}
