// Generated form of the view binding for layout_setting_start_plan_item.xml.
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

/**
 * Typed references to the ten required views of a start plan item row: rl_item, icon, the name,
 * pkg and time text, the add, minus and delete views, and the two indicator views. All sit under a
 * FrameLayout root. Instances come from bind, either directly or through either inflate overload.
 */
public final class LayoutSettingStartPlanItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View rlItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pkg;

  @NonNull
  public final TextView time;

  @NonNull
  public final View add;

  @NonNull
  public final View minus;

  @NonNull
  public final View delete;

  @NonNull
  public final View indicatorSelected;

  @NonNull
  public final View indicatorNormal;

  public LayoutSettingStartPlanItemBinding(@NonNull FrameLayout rootView,
      @NonNull View rlItem,
      @NonNull ImageView icon,
      @NonNull TextView name,
      @NonNull TextView pkg,
      @NonNull TextView time,
      @NonNull View add,
      @NonNull View minus,
      @NonNull View delete,
      @NonNull View indicatorSelected,
      @NonNull View indicatorNormal) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.icon = icon;
    this.name = name;
    this.pkg = pkg;
    this.time = time;
    this.add = add;
    this.minus = minus;
    this.delete = delete;
    this.indicatorSelected = indicatorSelected;
    this.indicatorNormal = indicatorNormal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingStartPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so nothing is attached and no container turns the root's layout
    // attributes into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingStartPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root rather than parent, and that root is
    // what bind needs. Attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.layout_setting_start_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingStartPlanItemBinding bind(@NonNull View rootView) {
    // id is set before every lookup so the labelled block can be left carrying the ID that failed.
    // All ten views must exist, and the first miss ends the search. For example, a row without
    // time fails naming time even if delete, which comes later, is also absent.
    int id;
    missingId: {
      id = R.id.rl_item;
      View rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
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

      id = R.id.pkg;
      TextView pkg = ViewBindings.findChildViewById(rootView, id);
      if (pkg == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.add;
      View add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.minus;
      View minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.indicator_selected;
      View indicatorSelected = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSelected == null) {
        break missingId;
      }

      id = R.id.indicator_normal;
      View indicatorNormal = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNormal == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the FrameLayout cast adds one more
      // requirement, on the root's type.
      return new LayoutSettingStartPlanItemBinding((FrameLayout) rootView, rlItem, icon, name, pkg, time, add, minus, delete, indicatorSelected, indicatorNormal);
    }
    // Converts the failing numeric ID into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
