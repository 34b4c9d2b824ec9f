/*
 * Binds the local-apps page: a NestedScrollableHost root with a ViewPager2 named appLocalContent
 * and an IndicatorView. inflate produces the tree and bind finds app_local_content then indicator,
 * throwing with the first missing id's resource name.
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

public final class LayoutFragmentAppLocalBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ViewPager2 appLocalContent;

  /**
   * Takes the pager before the indicator, unlike the field order; their differing types keep a
   * swap from compiling.
   */
  public LayoutFragmentAppLocalBinding(@NonNull NestedScrollableHost rootView,
      @NonNull ViewPager2 appLocalContent,
      @NonNull IndicatorView indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.appLocalContent = appLocalContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate returns the host view itself; the explicit addView needs parent
    // non-null.
    View root = inflater.inflate(R.layout.layout_fragment_app_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollableHost for the cast. Example: with indicator absent,
   * app_local_content is found, id becomes R.id.indicator and the message names indicator.
   */
  @NonNull
  public static LayoutFragmentAppLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_local_content;
      ViewPager2 appLocalContent = ViewBindings.findChildViewById(rootView, id);
      if (appLocalContent == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The IndicatorView type is enforced by this assignment, so a different class under
      // indicator throws ClassCastException instead of the missing-view error.
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new LayoutFragmentAppLocalBinding((NestedScrollableHost) rootView, appLocalContent, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
