// Generated form of the view binding for widget_operation_panel.xml.
package com.drarotia.launcher.theme.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.themes.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the four child views of the widget operation panel under its ConstraintLayout root. The
 * inflate methods inflate the layout and hand the root to bind. bind looks up add_app,
 * add_app_widget, add_widget and exit_edit in that order and builds the binding only when all four
 * are found; otherwise it throws a NullPointerException naming the first id it could not find.
 */
public final class WidgetOperationPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View addApp;

  @NonNull
  public final View addAppWidget;

  @NonNull
  public final View addWidget;

  @NonNull
  public final View exitEdit;

  public WidgetOperationPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addApp,
      @NonNull View addAppWidget,
      @NonNull View addWidget,
      @NonNull View exitEdit) {
    this.rootView = rootView;
    this.addApp = addApp;
    this.addAppWidget = addAppWidget;
    this.addWidget = addWidget;
    this.exitEdit = exitEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOperationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOperationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterwards, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_operation_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOperationPanelBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still holding that view's resource id, which
    // the error message below then names.
    missingId: {
      id = R.id.add_app;
      View addApp = ViewBindings.findChildViewById(rootView, id);
      if (addApp == null) {
        break missingId;
      }

      id = R.id.add_app_widget;
      View addAppWidget = ViewBindings.findChildViewById(rootView, id);
      if (addAppWidget == null) {
        break missingId;
      }

      id = R.id.add_widget;
      View addWidget = ViewBindings.findChildViewById(rootView, id);
      if (addWidget == null) {
        break missingId;
      }

      id = R.id.exit_edit;
      View exitEdit = ViewBindings.findChildViewById(rootView, id);
      if (exitEdit == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WidgetOperationPanelBinding((ConstraintLayout) rootView, addApp, addAppWidget, addWidget, exitEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
