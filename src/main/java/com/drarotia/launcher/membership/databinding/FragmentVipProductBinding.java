/*
 * Holds typed references to a product screen's views: a loading bar, a product container, tabs, a
 * view pager, two text views, and an agreement checkbox with its container. Instances come from
 * bind, which takes an already inflated view. bind resolves all eight children by id in a fixed
 * order and fails with the name of the first one it cannot find. getRoot hands back the
 * FrameLayout that was passed in.
 */
package com.drarotia.launcher.membership.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.drarotia.launcher.membership.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class FragmentVipProductBinding implements ViewBinding {

  /**
   * The view passed to bind, kept as the layout root; every other field is a descendant found
   * beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvOpenVip;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatCheckBox vipAgreementCheckbox;

  @NonNull
  public final LinearLayout vipAgreementContainer;

  public FragmentVipProductBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading,
      @NonNull LinearLayout productContainer, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvOpenVip,
      @NonNull ViewPager2 viewPager, @NonNull AppCompatCheckBox vipAgreementCheckbox,
      @NonNull LinearLayout vipAgreementContainer) {
    this.rootView = rootView;
    this.loading = loading;
    this.productContainer = productContainer;
    this.tabLayout = tabLayout;
    this.tvAgreement = tvAgreement;
    this.tvOpenVip = tvOpenVip;
    this.viewPager = viewPager;
    this.vipAgreementCheckbox = vipAgreementCheckbox;
    this.vipAgreementContainer = vipAgreementContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The caller owns inflation. The view passed in must be the layout's root, because the children
   * are searched beneath it and the root itself is cast.
   */
  @NonNull
  public static FragmentVipProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If tab_layout is absent, loading and
    // product_container resolve, id becomes R.id.tab_layout, the block breaks, and the message
    // names tab_layout; the views after it are never checked.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.product_container;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      AppCompatTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip_agreement_checkbox;
      AppCompatCheckBox vipAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (vipAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.vip_agreement_container;
      LinearLayout vipAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipAgreementContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which is what the @NonNull
      // fields promise.
      return new FragmentVipProductBinding((FrameLayout) rootView, loading, productContainer,
          tabLayout, tvAgreement, tvOpenVip, viewPager, vipAgreementCheckbox,
          vipAgreementContainer);
    }
    // id still holds the failed lookup, so the name resolved here belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
