/*
 * Wraps the fragment_child_vip layout in an object that holds its root and two required child
 * views. Each inflate path builds the layout and hands its root to bind. bind finds every child by
 * id and fails fast if one is absent. getRoot returns that root for the host to display.
 */
package com.drarotia.launcher.membership.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.membership.R;

import com.drarotia.launcher.main.login.vip2.VipBenefitView;
import com.drarotia.launcher.main.login.vip2.WallpaperMiniProgramView;

public final class FragmentChildVipBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VipBenefitView vipBenefitView;

  @NonNull
  public final WallpaperMiniProgramView wallpaperMiniProgramView;

  public FragmentChildVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull VipBenefitView vipBenefitView,
      @NonNull WallpaperMiniProgramView wallpaperMiniProgramView) {
    this.rootView = rootView;
    this.vipBenefitView = vipBenefitView;
    this.wallpaperMiniProgramView = wallpaperMiniProgramView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means the returned root is the layout itself,
    // not the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildVipBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the constructor, with id still set to the
    // child that was not found.
    missingId: {
      id = R.id.vip_benefit_view;
      VipBenefitView vipBenefitView = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitView == null) {
        break missingId;
      }
      id = R.id.wallpaper_mini_program_view;
      WallpaperMiniProgramView wallpaperMiniProgramView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperMiniProgramView == null) {
        break missingId;
      }
      // The cast expects the layout root to be a ConstraintLayout.
      return new FragmentChildVipBinding((ConstraintLayout) rootView, vipBenefitView, wallpaperMiniProgramView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
