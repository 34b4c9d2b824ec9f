package com.drarotia.launcher.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.login.vip2.VipBenefitView;
import com.drarotia.launcher.main.login.vip2.WallpaperMiniProgramView;

/**
 * Holds direct references to the views of one screen so callers need no lookups. Every field is
 * set once in the constructor and never changes.
 */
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

}
