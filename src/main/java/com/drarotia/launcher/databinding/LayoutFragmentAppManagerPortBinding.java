/*
 * Binds the portrait app-manager layout: a FrameLayout root with a search LinearLayout, a
 * ViewPager2, a tab container LinearLayout and a second ViewPager2 named tabViewpager. inflate
 * builds the tree and bind resolves the four ids in order. bind builds a binding only when all are
 * found and otherwise throws with the first missing resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentAppManagerPortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;
  public final LinearLayout searchLayout;
  public final LinearLayout tabContainer;
  public final ViewPager2 tabViewpager;

  /**
   * Parameters alternate types: searchLayout, viewPager, tabContainer, tabViewpager. Swapping the
   * two LinearLayouts or the two pagers would compile, so callers must keep this order, which bind
   * follows.
   */
  public LayoutFragmentAppManagerPortBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout searchLayout, @NonNull ViewPager2 viewPager, LinearLayout tabContainer, ViewPager2 tabViewpager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
      this.searchLayout = searchLayout;
    this.tabContainer = tabContainer;
    this.tabViewpager = tabViewpager;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppManagerPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppManagerPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root; addView later needs parent non-null.
    View root = inflater.inflate(R.layout.layout_fragment_app_manager_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order: search_layout, view_pager, tab_container, tab_viewpager. With tab_container missing,
   * the break leaves id on it and tab_viewpager is never looked up; a root that is not a
   * FrameLayout fails the cast.
   */
  @NonNull
  public static LayoutFragmentAppManagerPortBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
          break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
          break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
          break missingId;
      }

      id = R.id.tab_viewpager;
      ViewPager2 tabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewpager == null) {
          break missingId;
      }

      return new LayoutFragmentAppManagerPortBinding((FrameLayout) rootView, searchLayout, viewPager, tabContainer, tabViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
