// Generated form of the view binding for layout_utab_pro_element_my_app3401.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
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
 * Binds four required children of the my-app element layout, a background, an edit icon, a
 * RecyclerView and a title, under a FrameLayout root.
 */
public final class LayoutUTabProElementMyApp3401Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Only the RecyclerView reference is held here; this class sets neither an adapter nor a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as passed; presence and class checks happen in bind before this constructor
   * is reached.
   */
  public LayoutUTabProElementMyApp3401Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivEdit,
      @NonNull RecyclerView rvApps,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivEdit = ivEdit;
    this.rvApps = rvApps;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementMyApp3401Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementMyApp3401Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates layout_u_tab_pro_element_my_app_3_4_01 detached, so the returned root, not parent,
    // is what gets bound.
    View root = inflater.inflate(R.layout.layout_u_tab_pro_element_my_app_3_4_01, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_bg, iv_edit, rv_apps and tv_title in that order. If all four are found, the root
   * is cast to FrameLayout and wrapped together with them.
   */
  @NonNull
  public static LayoutUTabProElementMyApp3401Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      // The result is cast to RecyclerView on assignment, so a different view class under rv_apps
      // throws a ClassCastException.
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutUTabProElementMyApp3401Binding((FrameLayout) rootView, ivBg, ivEdit, rvApps, tvTitle);
    }
    // id still holds the first id whose lookup returned null. For example, it is R.id.rv_apps if
    // only the first two lookups succeeded, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
