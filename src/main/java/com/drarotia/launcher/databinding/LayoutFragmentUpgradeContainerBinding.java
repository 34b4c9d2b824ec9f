/*
 * Binds the upgrade container layout, whose root is itself a FragmentContainerView with no bound
 * children: inflate inflates the layout and may attach it, and bind only checks for null and
 * casts.
 */
package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentUpgradeContainerBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public LayoutFragmentUpgradeContainerBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUpgradeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUpgradeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_upgrade_container, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUpgradeContainerBinding bind(@NonNull View rootView) {
    // Null is rejected with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root other than a FragmentContainerView throws ClassCastException.
    return new LayoutFragmentUpgradeContainerBinding((FragmentContainerView) rootView);
  }
}
