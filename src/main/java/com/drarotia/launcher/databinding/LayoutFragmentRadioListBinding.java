/*
 * Binds the radio list layout: a LinearLayoutCompat root holding four RecyclerViews,
 * recycler_view, second_recycler_view, recycler_view_category and recycler_view_radio. inflate
 * creates the tree and optionally attaches it. bind finds the four lists in that order and throws
 * a NullPointerException that names the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentRadioListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;
  public final RecyclerView recyclerViewCategory;
  public final RecyclerView recyclerViewRadio;

  /**
   * Arguments must come in lookup order; all four lists share one type, so a swapped pair would
   * compile and bind the wrong list.
   */
  public LayoutFragmentRadioListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView, RecyclerView recyclerViewCategory, RecyclerView recyclerViewRadio) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
      this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewRadio = recyclerViewRadio;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentRadioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout's root instead of parent.
    View root = inflater.inflate(R.layout.layout_fragment_radio_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentRadioListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
          break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
          break missingId;
      }

      id = R.id.recycler_view_category;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
          break missingId;
      }

      id = R.id.recycler_view_radio;
      RecyclerView recyclerViewRadio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRadio == null) {
          break missingId;
      }

      // rootView must be a LinearLayoutCompat.
      return new LayoutFragmentRadioListBinding((LinearLayoutCompat) rootView, recyclerView, secondRecyclerView, recyclerViewCategory, recyclerViewRadio);
    }
    // Example: with recycler_view present and second_recycler_view missing, the message names
    // second_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
