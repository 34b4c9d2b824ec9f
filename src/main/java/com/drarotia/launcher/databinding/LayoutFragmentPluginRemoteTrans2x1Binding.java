/*
 * Binds the 2x1 remote-trans plugin layout, whose root is a LinearLayout with no child views
 * bound. inflate inflates the layout and optionally attaches it, then bind wraps the root.
 */
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentPluginRemoteTrans2x1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutFragmentPluginRemoteTrans2x1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginRemoteTrans2x1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached: the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginRemoteTrans2x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_remote_trans_2x1, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view by id; the first one missing is named in the exception.
   */
  @NonNull
  public static LayoutFragmentPluginRemoteTrans2x1Binding bind(@NonNull View rootView) {
    // Fails early, with "rootView" as the message, when given null, before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with ClassCastException; no child lookups run,
    // so nothing else can be reported missing.
    return new LayoutFragmentPluginRemoteTrans2x1Binding((LinearLayout) rootView);
  }
}
