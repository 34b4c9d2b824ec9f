/*
 * Binds an add-plugin list item layout under a ConstraintLayout root: a FrameLayout iconLayout
 * holding an icon and a title, and a second FrameLayout fl with an image. Both inflate overloads
 * end in bind, which looks up the five children in declaration order and throws on the first
 * missing one, naming it by resource name.
 */
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutViewItemAddPluginListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView image;

  public LayoutViewItemAddPluginListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout iconLayout,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title,
      @NonNull FrameLayout fl,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.icon = icon;
    this.title = title;
    this.fl = fl;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewItemAddPluginListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewItemAddPluginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is a separate addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_item_add_plugin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewItemAddPluginListBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before searching, and any null result breaks to the shared error path
    // below the block.
    missingId: {
      id = R.id.icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.image;
      // image is the last lookup; the four views before it are already resolved when it runs.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast follows the lookups, so the root's type is only checked after every child is
      // found.
      return new LayoutViewItemAddPluginListBinding((ConstraintLayout) rootView, iconLayout, icon, title, fl, image);
    }
    // Example: if fl is missing, id is R.id.fl, image is never searched, and the exception message
    // ends in the package-qualified name of fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
