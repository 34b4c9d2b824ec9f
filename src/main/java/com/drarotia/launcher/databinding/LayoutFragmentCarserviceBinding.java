/*
 * Binds the car-service layout: a LinearLayout root with two ViewPager2s, viewPager and
 * carServiceViewPager. inflate creates the tree and bind finds view_pager then
 * car_service_view_pager, throwing with the first missing resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentCarserviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final ViewPager2 viewPager;
  public final ViewPager2 carServiceViewPager;

  public LayoutFragmentCarserviceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager, ViewPager2 carServiceViewPager) {
    this.rootView = rootView;
      this.viewPager = viewPager;
    this.carServiceViewPager = carServiceViewPager;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentCarserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentCarserviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false returns the inflated LinearLayout; addView below needs parent non-null.
    View root = inflater.inflate(R.layout.layout_fragment_carservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: car_service_view_pager absent; view_pager is found, id becomes
   * R.id.car_service_view_pager and the message names it. If both are absent only view_pager is
   * reported. The root must be a LinearLayout.
   */
  @NonNull
  public static LayoutFragmentCarserviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
          break missingId;
      }

      id = R.id.car_service_view_pager;
      ViewPager2 carServiceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carServiceViewPager == null) {
          break missingId;
      }

      return new LayoutFragmentCarserviceBinding((LinearLayout) rootView, viewPager, carServiceViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
