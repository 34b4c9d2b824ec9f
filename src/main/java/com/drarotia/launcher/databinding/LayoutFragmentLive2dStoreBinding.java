// Generated form of the view binding for layout_fragment_live2d_store.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.drarotia.launcher.live2d.Live2dWebViewV2;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.google.android.material.tabs.TabLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds layout_fragment_live2d_store: a FrameLayout root and nine descendants, among them a
 * TabLayout, a ViewPager2, a Live2dWebViewV2 and four TextViews, each required by bind.
 */
public final class LayoutFragmentLive2dStoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivVoice;

  @NonNull
  public final View live2dOrder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvFavoriteNumber;

  @NonNull
  public final TextView tvTry;

  @NonNull
  public final TextView tvUseNumber;

  /**
   * Found by id view_pager like the others; bind does not link it to tabLayout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Last to be looked up, so it is checked only once the eight views before it exist.
   */
  @NonNull
  public final Live2dWebViewV2 webView;

  /**
   * Public, so an instance can also be built from views already at hand, with no lookups or null
   * checks.
   */
  public LayoutFragmentLive2dStoreBinding(@NonNull FrameLayout rootView,
      @NonNull View ivVoice,
      @NonNull View live2dOrder,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tvBuy,
      @NonNull TextView tvFavoriteNumber,
      @NonNull TextView tvTry,
      @NonNull TextView tvUseNumber,
      @NonNull ViewPager2 viewPager,
      @NonNull Live2dWebViewV2 webView) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.live2dOrder = live2dOrder;
    this.tabLayout = tabLayout;
    this.tvBuy = tvBuy;
    this.tvFavoriteNumber = tvFavoriteNumber;
    this.tvTry = tvTry;
    this.tvUseNumber = tvUseNumber;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLive2dStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied; the three-argument form
    // keeps them when a parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLive2dStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the branch below adds root to parent when asked, and parent
    // must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_fragment_live2d_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLive2dStoreBinding bind(@NonNull View rootView) {
    int id;
    // There are nine lookups, each setting id first: if, say, tv_buy is absent, the block breaks
    // at its check, tv_favorite_number through web_view are never searched, and the exception
    // names tv_buy.
    missingId: {
      id = R.id.iv_voice;
      View ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.live2d_order;
      View live2dOrder = ViewBindings.findChildViewById(rootView, id);
      if (live2dOrder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_favorite_number;
      TextView tvFavoriteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteNumber == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      id = R.id.tv_use_number;
      TextView tvUseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNumber == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.web_view;
      Live2dWebViewV2 webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root has another type.
      return new LayoutFragmentLive2dStoreBinding((FrameLayout) rootView, ivVoice, live2dOrder, tabLayout, tvBuy, tvFavoriteNumber, tvTry, tvUseNumber, viewPager, webView);
    }
    // Resolves the int id to a name such as package:id/tv_buy for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
