/*
 * Binds the app-recommend page: a LinearLayout root with a RecyclerView, a Banner, a
 * recommendBanner and a recommendApp list. inflate builds the tree and bind resolves the four ids
 * in order. bind uses the five-argument constructor only when all four are found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

import com.youth.banner.Banner;

public final class LayoutFragmentAppRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Banner recommendBanner;

  @NonNull
  public final RecyclerView recommendApp;

  /**
   * Delegates with banner reused as recommendBanner and recyclerView reused as recommendApp, so in
   * an instance made this way each pair of fields points at the same view.
   */
  public LayoutFragmentAppRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Banner banner) {
    this(rootView, recyclerView, banner, banner, recyclerView);
  }

  /**
   * Banner and RecyclerView each appear twice, so the compiler cannot catch swapped arguments;
   * bind passes them as recyclerView, banner, recommendBanner, recommendApp.
   */
  public LayoutFragmentAppRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Banner banner,
      @NonNull Banner recommendBanner, @NonNull RecyclerView recommendApp) {
    this.rootView = rootView;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.recommendBanner = recommendBanner;
    this.recommendApp = recommendApp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout itself; addView then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_fragment_app_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: recommend_banner missing; recycler_view and banner succeed, the break leaves id at
   * R.id.recommend_banner, and recommend_app is not searched. The root must be a LinearLayout.
   */
  @NonNull
  public static LayoutFragmentAppRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.recommend_banner;
      Banner recommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (recommendBanner == null) {
        break missingId;
      }
      id = R.id.recommend_app;
      RecyclerView recommendApp = ViewBindings.findChildViewById(rootView, id);
      if (recommendApp == null) {
        break missingId;
      }
      return new LayoutFragmentAppRecommendBinding((LinearLayout) rootView, recyclerView, banner, recommendBanner, recommendApp);
    }
    // Only reached by a break; getResourceName renders the id left behind for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
