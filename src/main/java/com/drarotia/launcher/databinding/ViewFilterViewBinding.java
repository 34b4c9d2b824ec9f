/*
 * Inflates the filter layout straight into a given LinearLayout and binds its arrow image and
 * title text. Because the inflated views are added to the parent, the lookups search the parent,
 * and the parent itself becomes rootView. Unlike the other bindings, it offers a single inflate
 * and no bind.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

public final class ViewFilterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView title;

  public ViewFilterViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull LinearLayout parent) {
    // The two-argument inflate attaches the layout's views to parent, so the results are searched
    // for under parent instead of under a separate root.
    inflater.inflate(R.layout.view_filter_view, parent);
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(parent, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(parent, id);
      if (title == null) {
        break missingId;
      }

      // parent serves as the root, so getRoot returns the same LinearLayout the caller passed in.
      return new ViewFilterViewBinding(parent, arrow, title);
    }
    // id holds the lookup that failed, arrow or title, and its resource name ends the exception
    // text.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
