// Generated form of the view binding for layout_fragment_utab_pro_plugin_center.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.google.android.material.tabs.TabLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Both the root field and the constructor are public here, so an instance can also be built
 * without bind, and then its fields have not gone through bind's null checks.
 */
public final class LayoutFragmentUTabProPluginCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * TabLayout comes from the Material Components library; bind casts the lookup result to it.
   */
  @NonNull
  public final TabLayout tabLayout;

  public LayoutFragmentUTabProPluginCenterBinding(@NonNull FrameLayout rootView,
      @NonNull View container,
      @NonNull RecyclerView recyclerview,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerview = recyclerview;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUTabProPluginCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUTabProPluginCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the FrameLayout root comes back for bind; addView below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_u_tab_pro_plugin_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUTabProPluginCenterBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so a break leaves it naming the absent view.
    int id;
    // Checks container, recyclerview and tab_layout in order; any null breaks out to the throw
    // below.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root and happens only after all three children were found.
      return new LayoutFragmentUTabProPluginCenterBinding((FrameLayout) rootView, container, recyclerview, tabLayout);
    }
    // With tab_layout absent, id stays at R.id.tab_layout and the message ends in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
