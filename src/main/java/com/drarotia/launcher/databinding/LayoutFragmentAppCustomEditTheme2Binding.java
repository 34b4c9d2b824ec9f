/*
 * Binds the theme2 custom-edit page, a NestedScrollableHost root with one AutofitGridRecyclerView.
 * inflate builds the tree and bind fetches the list by id, throwing with the resource name of
 * recycler_view when it is missing.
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

public final class LayoutFragmentAppCustomEditTheme2Binding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final AutofitGridRecyclerView recyclerView;

  public LayoutFragmentAppCustomEditTheme2Binding(@NonNull NestedScrollableHost rootView,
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
  public static LayoutFragmentAppCustomEditTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppCustomEditTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned, not parent, because attaching is deferred to the explicit
    // addView, which needs parent set.
    View root = inflater.inflate(R.layout.layout_fragment_app_custom_edit_theme2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One lookup, so any failure names recycler_view. A view of another class under that id fails
   * the AutofitGridRecyclerView cast, and a root that is not a NestedScrollableHost fails the root
   * cast.
   */
  @NonNull
  public static LayoutFragmentAppCustomEditTheme2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      AutofitGridRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutFragmentAppCustomEditTheme2Binding((NestedScrollableHost) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
