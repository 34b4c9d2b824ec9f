/*
 * Binds the portrait app-store layout: a ConstraintLayout root with two ViewPager2s, two
 * TabLayouts, a content FrameLayout, a search ImageView and two plain Views, searchView and
 * voiceSearch. inflate builds the tree and bind resolves all eight ids in order. bind constructs
 * the binding only when every one is found and otherwise throws with the first missing resource
 * name.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentAppstorePortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  public final ViewPager2 viewPager;
  public final TabLayout tabLayout;
  public final FrameLayout contentLayout;
  public final ImageView searchBtn;
  public final ViewPager2 appstoreContentVp;
  public final TabLayout appstoreKindTab;
  /**
   * Typed as View, so any widget class under search_view or voice_search is accepted.
   */
  public final View searchView;
  public final View voiceSearch;

  /**
   * viewPager and appstoreContentVp share ViewPager2, and tabLayout and appstoreKindTab share
   * TabLayout. A direct call with those swapped compiles but binds the wrong views; bind keeps
   * this order.
   */
  public LayoutFragmentAppstorePortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout contentLayout, @NonNull ImageView searchBtn, ViewPager2 appstoreContentVp, TabLayout appstoreKindTab, View searchView, View voiceSearch) {
    this.rootView = rootView;
      this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.searchBtn = searchBtn;
    this.appstoreContentVp = appstoreContentVp;
    this.appstoreKindTab = appstoreKindTab;
    this.searchView = searchView;
    this.voiceSearch = voiceSearch;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppstorePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppstorePortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false hands back the ConstraintLayout; addView later needs
    // parent.
    View root = inflater.inflate(R.layout.layout_fragment_appstore_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order: view_pager, tab_layout, content_layout, search_btn, appstore_content_vp,
   * appstore_kind_tab, search_view, voice_search. If appstore_content_vp is missing, four lookups
   * succeed, id holds it, and the last three are skipped. The root must be a ConstraintLayout.
   */
  @NonNull
  public static LayoutFragmentAppstorePortraitBinding bind(@NonNull View rootView) {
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

      id = R.id.content_layout;
      // A view of another class under content_layout throws ClassCastException on this assignment
      // rather than reaching the missing-view branch.
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
          break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
          break missingId;
      }

      id = R.id.appstore_content_vp;
      ViewPager2 appstoreContentVp = ViewBindings.findChildViewById(rootView, id);
      if (appstoreContentVp == null) {
          break missingId;
      }

      id = R.id.appstore_kind_tab;
      TabLayout appstoreKindTab = ViewBindings.findChildViewById(rootView, id);
      if (appstoreKindTab == null) {
          break missingId;
      }

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
          break missingId;
      }

      id = R.id.voice_search;
      View voiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearch == null) {
          break missingId;
      }

      return new LayoutFragmentAppstorePortraitBinding((ConstraintLayout) rootView, viewPager, tabLayout, contentLayout, searchBtn, appstoreContentVp, appstoreKindTab, searchView, voiceSearch);
    }
    // getResourceName renders the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
