// Generated form of the view binding for layout_view_item_add_app_widget_app_list.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root ConstraintLayout and its three child views as final fields, which bind fills
 * after looking up each view once.
 */
public final class LayoutViewItemAddAppWidgetAppListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWidgetCount;

  public LayoutViewItemAddAppWidgetAppListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivApp,
      @NonNull TextView tvTitle,
      @NonNull TextView tvWidgetCount) {
    this.rootView = rootView;
    this.ivApp = ivApp;
    this.tvTitle = tvTitle;
    this.tvWidgetCount = tvWidgetCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewItemAddAppWidgetAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewItemAddAppWidgetAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done by hand
    // below, and attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_view_item_add_app_widget_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewItemAddAppWidgetAppListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before testing the view, so a break leaves id naming the first
    // missing view. For example, if iv_app is found and tv_title is not, id holds R.id.tv_title.
    missingId: {
      id = R.id.iv_app;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_widget_count;
      TextView tvWidgetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LayoutViewItemAddAppWidgetAppListBinding((ConstraintLayout) rootView, ivApp, tvTitle, tvWidgetCount);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
