/*
 * Binds the app custom-edit page: a NestedScrollableHost root wrapping a ViewPager2 and an
 * IndicatorView. inflate creates the tree and bind finds view_pager then indicator_view, throwing
 * with the first missing id's resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.R;

import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.zhpan.indicator.IndicatorView;

public final class LayoutFragmentAppCustomEditBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes viewPager before indicatorView, the reverse of field order; their types differ, so
   * swapped arguments would not compile.
   */
  public LayoutFragmentAppCustomEditBinding(@NonNull NestedScrollableHost rootView,
      @NonNull ViewPager2 viewPager, @NonNull IndicatorView indicatorView) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppCustomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppCustomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the NestedScrollableHost itself; addView later
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_app_custom_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to NestedScrollableHost, so the layout's top element must be that class. If
   * both children are absent only view_pager is reported, since its failure ends the search.
   */
  @NonNull
  public static LayoutFragmentAppCustomEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      return new LayoutFragmentAppCustomEditBinding((NestedScrollableHost) rootView, viewPager, indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
