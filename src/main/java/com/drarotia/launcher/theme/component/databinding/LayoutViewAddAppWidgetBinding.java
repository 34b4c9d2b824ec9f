// Generated form of the view binding for layout_view_add_app_widget.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.base.paging.LoadingStatusView;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds layout_view_add_app_widget: a ConstraintLayout root exposed twice, as rootView and
 * rootLayout, plus a LoadingStatusView and two RecyclerViews.
 */
public final class LayoutViewAddAppWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root instead of by an id lookup, so it
   * can never be missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LoadingStatusView loadingStatus;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final RecyclerView rvAppWidget;

  /**
   * Expects rootLayout to be rootView itself, and bind passes the same reference for both.
   */
  public LayoutViewAddAppWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull LoadingStatusView loadingStatus,
      @NonNull RecyclerView rvApp,
      @NonNull RecyclerView rvAppWidget) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.loadingStatus = loadingStatus;
    this.rvApp = rvApp;
    this.rvAppWidget = rvAppWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewAddAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewAddAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so root is the layout's
    // ConstraintLayout, which bind requires.
    View root = inflater.inflate(R.layout.layout_view_add_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up loading_status, rv_app and rv_app_widget in that order. A null result for any of them
   * skips to the error path.
   */
  @NonNull
  public static LayoutViewAddAppWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_status;
      LoadingStatusView loadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatus == null) {
        break missingId;
      }

      id = R.id.rv_app;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.rv_app_widget;
      RecyclerView rvAppWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvAppWidget == null) {
        break missingId;
      }

      // Obtained by a cast rather than a lookup, and done after the three checks. A root of the
      // wrong type therefore fails here with ClassCastException only once every child has been
      // found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new LayoutViewAddAppWidgetBinding((ConstraintLayout) rootView, rootLayout, loadingStatus, rvApp, rvAppWidget);
    }
    // Names the first missing child. rootLayout never appears here because it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
