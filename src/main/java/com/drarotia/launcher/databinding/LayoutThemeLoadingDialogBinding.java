/*
 * Binds the layout_theme_loading_dialog layout: a FrameLayout root with a number text, a progress
 * bar and a title. This binding has a single inflate that both creates the tree and resolves the
 * three children by id; there is no separate bind and no parent argument. If a child is missing,
 * its resource name is reported in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

public final class LayoutThemeLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final TextView title;

  public LayoutThemeLoadingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView number, @NonNull ProgressBar process, @NonNull TextView title) {
    this.rootView = rootView;
    this.number = number;
    this.process = process;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so layout attributes set on the XML root are not applied against
    // any container. The tree also starts detached.
    View root = inflater.inflate(R.layout.layout_theme_loading_dialog, null, false);
    int id;
    // The lookups run in the order number, process, title. When several are missing, the first in
    // that order is the one reported.
    missingId: {
      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(root, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(root, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Cast to FrameLayout; a layout with another root type throws ClassCastException at this
      // point.
      return new LayoutThemeLoadingDialogBinding((FrameLayout) root, number, process, title);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable name
    // for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
