/*
 * Binds the editable pager layout, a FrameLayout holding a ViewPager2, a DotNavigator and a
 * navigator view, to typed fields. Callers inflate through one of the inflate overloads or pass an
 * inflated root to bind. bind looks up the three children in order and throws with the first
 * missing id, so a binding only exists when all three views are present.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.R;
import com.drarotia.launcher.u_tab_pro2.DotNavigator;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ViewEditableViewPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DotNavigator dotNavigator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed only as View; any view class with the navigator id satisfies bind.
   */
  @NonNull
  public final View navigator;

  public ViewEditableViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull DotNavigator dotNavigator,
      @NonNull ViewPager2 viewPager,
      @NonNull View navigator) {
    this.rootView = rootView;
    this.dotNavigator = dotNavigator;
    this.viewPager = viewPager;
    this.navigator = navigator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditableViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditableViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call so the root, not the parent, is returned and
    // passed to bind; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.view_editable_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditableViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // Order is dot_navigator, view_pager, navigator; for example, if only navigator is absent, the
    // first two lookups succeed and id is left at R.id.navigator.
    missingId: {
      id = R.id.dot_navigator;
      DotNavigator dotNavigator = ViewBindings.findChildViewById(rootView, id);
      if (dotNavigator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.navigator;
      View navigator = ViewBindings.findChildViewById(rootView, id);
      if (navigator == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which holds only if the layout's top element is a
      // FrameLayout.
      return new ViewEditableViewPagerBinding((FrameLayout) rootView, dotNavigator, viewPager, navigator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
