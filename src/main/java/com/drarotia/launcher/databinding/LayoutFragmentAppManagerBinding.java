/*
 * Binds the app-manager layout: a LinearLayout root with a ViewPager2, a TabLayout and a second
 * ViewPager2 named appManagerContent. inflate builds the tree and bind resolves view_pager,
 * tab_layout and app_manager_content in that order, returning a binding only when all three exist.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentAppManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final ViewPager2 viewPager;
  public final TabLayout tabLayout;
  public final ViewPager2 appManagerContent;

  /**
   * viewPager and appManagerContent are both ViewPager2, so exchanging them in a direct call
   * compiles but binds the wrong pager.
   */
  public LayoutFragmentAppManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, ViewPager2 appManagerContent) {
    this.rootView = rootView;
      this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.appManagerContent = appManagerContent;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout; addView below requires
    // parent.
    View root = inflater.inflate(R.layout.layout_fragment_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: tab_layout absent, view_pager found; the break leaves id at R.id.tab_layout, the
   * message names it, and app_manager_content is not searched. A root that is not a LinearLayout
   * fails the cast.
   */
  @NonNull
  public static LayoutFragmentAppManagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
          break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
          break missingId;
      }

      id = R.id.app_manager_content;
      ViewPager2 appManagerContent = ViewBindings.findChildViewById(rootView, id);
      if (appManagerContent == null) {
          break missingId;
      }

      return new LayoutFragmentAppManagerBinding((LinearLayout) rootView, viewPager, tabLayout, appManagerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
