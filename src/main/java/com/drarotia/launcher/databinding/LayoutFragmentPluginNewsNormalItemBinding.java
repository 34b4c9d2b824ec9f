/*
 * Binds the normal news item layout: a ConstraintLayout root with count, label, num and title
 * TextViews. There are two routes. inflate(inflater, parent) inflates detached and runs its own
 * lookups inline, while inflate(inflater) and inflate(inflater, parent, attachToParent) inflate,
 * optionally attach, then hand the root to bind. Both routes look up the four children in the same
 * order and throw the same NullPointerException naming the first one missing, so a change to the
 * layout's ids must be made in both places.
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
import androidx.annotation.Nullable;

public final class LayoutFragmentPluginNewsNormalItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  /**
   * Fields are assigned exactly as passed with no null check here, so the non-null guarantee comes
   * only from the lookups that call this constructor.
   */
  public LayoutFragmentPluginNewsNormalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView count, @NonNull TextView label, @NonNull TextView num,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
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
  public static LayoutFragmentPluginNewsNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // This overload never attaches the root, even when parent is given; parent only shapes the
    // root's LayoutParams.
    View rootView = inflater.inflate(R.layout.layout_fragment_plugin_news_normal_item, parent, false);
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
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

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new LayoutFragmentPluginNewsNormalItemBinding((ConstraintLayout) rootView, count, label,
          num, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutFragmentPluginNewsNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the three-argument overload, not the two-argument one, because of the boolean;
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginNewsNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_news_normal_item, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginNewsNormalItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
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

      // This is the same construction as in the two-argument inflate; the arguments follow the
      // constructor's parameter order: root, count, label, num, title.
      return new LayoutFragmentPluginNewsNormalItemBinding((ConstraintLayout) rootView, count, label, num, title);
    }
    // Example: a layout with count and label but no num fails on the third lookup, and the message
    // names num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
