/*
 * Holds typed references to the app-select dialog layout's views: a FrameLayout root with a
 * RecyclerView, an ImageView and a TextView. Both inflate overloads build the tree and hand it to
 * bind. bind finds each child by id and either returns a filled binding or throws naming the first
 * id it could not find.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutCustomAppSelectDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;
  public final ImageView icon;
  public final TextView name;

  public LayoutCustomAppSelectDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, ImageView icon, TextView name) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
      this.icon = icon;
    this.name = name;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomAppSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomAppSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies the layout params; the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_app_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run recycler_view, icon, name; if only name is absent, id is left at R.id.name and the
   * message carries its resource name. A root that is not a FrameLayout fails the cast.
   */
  @NonNull
  public static LayoutCustomAppSelectDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
          break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
          break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
          break missingId;
      }

      return new LayoutCustomAppSelectDialogBinding((FrameLayout) rootView, recyclerView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
