// Generated form of the view binding for layout_setting_start_plan.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the save view and the recycler list found in the start plan settings layout. rootView is
 * the container that was passed to inflate or bind, and getRoot returns it unchanged.
 */
public final class LayoutSettingStartPlanBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View save;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutSettingStartPlanBinding(@NonNull View rootView,
      @NonNull View save,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.save = save;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout's views straight into a non-null parent. bind
   * then runs against parent itself, so getRoot returns the caller's container rather than a new
   * view. The explicit null check fails fast with the message "parent".
   */
  @NonNull
  public static LayoutSettingStartPlanBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_setting_start_plan, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingStartPlanBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before searching, so leaving missingId keeps the ID that
    // failed. For example, if save is found but recycler_view is not, the message names
    // recycler_view.
    int id;
    missingId: {
      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutSettingStartPlanBinding(rootView, save, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
