/*
 * Binds the fragment_child_app_layout layout: a ConstraintLayout root holding two RecyclerViews,
 * recycler_view and child_recycler. inflate builds the tree and passes it to bind, which finds
 * both children in that order and returns a binding, or throws NullPointerException naming
 * whichever id it found absent first.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentChildAppLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView childRecycler;

  public FragmentChildAppLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView childRecycler) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.childRecycler = childRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the optional attach below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.fragment_child_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildAppLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id under search so the thrown message names the absent view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Example: if recycler_view is absent, the break fires here and child_recycler is never
      // looked up.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.child_recycler;
      RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentChildAppLayoutBinding((ConstraintLayout) rootView, recyclerView, childRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
