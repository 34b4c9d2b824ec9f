// Generated form of the view binding for layout_setting_start_plan_item_add.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the four required views of the add item layout, whose root must be a
 * FrameLayout. Both inflate overloads end in bind, which builds an instance only when every view
 * is found.
 */
public final class LayoutSettingStartPlanItemAddBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View rlItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View indicatorSelected;

  @NonNull
  public final View indicatorNormal;

  public LayoutSettingStartPlanItemAddBinding(@NonNull FrameLayout rootView,
      @NonNull View rlItem,
      @NonNull ImageView icon,
      @NonNull View indicatorSelected,
      @NonNull View indicatorNormal) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.icon = icon;
    this.indicatorSelected = indicatorSelected;
    this.indicatorNormal = indicatorNormal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingStartPlanItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so parent only supplies layout parameters, then adds the
   * root to parent itself when asked. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutSettingStartPlanItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_setting_start_plan_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingStartPlanItemAddBinding bind(@NonNull View rootView) {
    // Lookups run in the order rl_item, icon, indicator_selected, indicator_normal, and id is set
    // before each one. The first absent view is therefore the one named in the thrown message; a
    // layout lacking only indicator_normal fails with that name.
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

      // The cast throws ClassCastException if the bound root is not a FrameLayout, even when all
      // four children were found.
      return new LayoutSettingStartPlanItemAddBinding((FrameLayout) rootView, rlItem, icon, indicatorSelected, indicatorNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
