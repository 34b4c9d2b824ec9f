/*
 * Holds the icon, name, package-name and divider views of an app selection row rooted in a
 * FrameLayout. Inflation feeds bind, which finds the four ids in order and throws a
 * NullPointerException naming the first missing one. The root field and the constructor are
 * public, so an instance can also be built from existing views without going through bind.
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

public final class LayoutFragmentStartPlanAppSelectItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pkgName;

  @NonNull
  public final View divider;

  /**
   * Does no null checks of its own; only bind guarantees that each argument was actually found.
   */
  public LayoutFragmentStartPlanAppSelectItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView name,
      @NonNull TextView pkgName,
      @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.pkgName = pkgName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.layout_fragment_start_plan_app_select_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the throw after the block can name the view that was
    // absent.
    int id;
    // Lookups go icon, name, pkg_name, divider. A layout lacking only divider passes three lookups
    // and then reports com.drarotia.launcher:id/divider.
    missingId: {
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

      id = R.id.pkg_name;
      TextView pkgName = ViewBindings.findChildViewById(rootView, id);
      if (pkgName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, the cast throws ClassCastException after all four
      // lookups succeed.
      return new LayoutFragmentStartPlanAppSelectItemBinding((FrameLayout) rootView, icon, name, pkgName, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
