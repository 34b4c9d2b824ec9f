/*
 * Gives typed access to the icon, title and unread views of a setting item layout rooted in a
 * FrameLayout. inflate builds the tree, and bind resolves the three ids in order, throwing a
 * NullPointerException that names the first one absent. Unlike most bindings here, the root field
 * and the constructor are public, so callers can also build an instance from views they already
 * hold.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutFragmentSettingItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View unread;

  /**
   * This constructor runs none of the null checks in bind, so callers using it directly must pass
   * non-null views themselves.
   */
  public LayoutFragmentSettingItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView title,
      @NonNull View unread) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.unread = unread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the call returns the layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.layout_fragment_setting_item, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentSettingItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the code after the block can report which view was
    // absent.
    int id;
    // The order is icon, title, unread; if title and unread are both missing, the message names
    // title.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unread;
      View unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new LayoutFragmentSettingItemBinding((FrameLayout) rootView, icon, title, unread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
