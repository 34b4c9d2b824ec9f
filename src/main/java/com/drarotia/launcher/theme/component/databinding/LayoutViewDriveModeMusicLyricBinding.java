package com.drarotia.launcher.theme.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView;

/**
 * Binding for the drive-mode lyric view, holding the root ConstraintLayout and its LyricPlusView.
 */
public final class LayoutViewDriveModeMusicLyricBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LyricPlusView lyricView;

  public LayoutViewDriveModeMusicLyricBinding(@NonNull ConstraintLayout rootView,
      @NonNull LyricPlusView lyricView) {
    this.rootView = rootView;
    this.lyricView = lyricView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
