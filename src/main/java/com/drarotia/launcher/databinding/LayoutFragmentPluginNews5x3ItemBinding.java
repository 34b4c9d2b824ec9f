/*
 * Binds one item of the 5x3 news plugin: a ConstraintLayout root with four TextViews and a divider
 * view. Its single inflate method both inflates the layout and checks the five children in the
 * order count, divider_line, label, num, title. There is no separate bind step, and the root is
 * never attached to parent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

public final class LayoutFragmentPluginNews5x3ItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  /**
   * The parameter order differs from the field order, with dividerLine first and rootView last;
   * the call in inflate passes arguments in this same order, so reordering one side means changing
   * the other too.
   */
  public LayoutFragmentPluginNews5x3ItemBinding(@NonNull View dividerLine,
      @NonNull TextView count, @NonNull TextView label, @NonNull TextView num,
      @NonNull TextView title, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.count = count;
    this.dividerLine = dividerLine;
    this.label = label;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginNews5x3ItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // parent only supplies LayoutParams for the root, and false keeps the new root detached, so
    // the caller must add it to a container.
    View rootView = inflater.inflate(R.layout.layout_fragment_plugin_news5x3_item, parent, false);
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutFragmentPluginNews5x3ItemBinding(dividerLine, count, label, num, title,
          (ConstraintLayout) rootView);
    }
    // Only the first missing child in lookup order is reported: with count and label both absent,
    // id still holds R.id.count when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
