/*
 * Binds the activity_plugin_empty_shell layout: a ConstraintLayout root with the TextView
 * message_view and a plain View theme_restart. inflate creates the tree and passes it to bind,
 * which resolves each id in turn and either builds the binding or throws NullPointerException
 * naming the first id it failed to find.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityPluginEmptyShellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final View themeRestart;

  public ActivityPluginEmptyShellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageView,
      @NonNull View themeRestart) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.themeRestart = themeRestart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrower ConstraintLayout type, which a Java override may do since it is a View.
    return rootView;
  }

  @NonNull
  public static ActivityPluginEmptyShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPluginEmptyShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plugin_empty_shell, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPluginEmptyShellBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the view whose search returned
    // null.
    int id;
    missingId: {
      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.theme_restart;
      View themeRestart = ViewBindings.findChildViewById(rootView, id);
      if (themeRestart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityPluginEmptyShellBinding((ConstraintLayout) rootView, messageView, themeRestart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
