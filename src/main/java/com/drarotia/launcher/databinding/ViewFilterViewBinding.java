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
  public final ImageView arrowIcon;

  @NonNull
  public final TextView titleText;

  public ViewFilterViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates into parent and attaches there, so parent becomes the root; each call appends another
   * copy of the layout.
   */
  @NonNull
  public static ViewFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull LinearLayout parent) {
    inflater.inflate(R.layout.view_filter_view, parent);
    int id;
    missingId: {
      id = R.id.arrow;
      // Lookups search parent, since the inflated views were added directly to it.
      ImageView arrowIcon = ViewBindings.findChildViewById(parent, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(parent, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewFilterViewBinding(parent, arrowIcon, titleText);
    }
    // Reached only by break; the message names whichever ID failed last.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
