package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.SingleLyricView;

/**
 * Holds two lyric views from different packages under one root; with no bind method, all three
 * views come through the constructor.
 */
public final class ViewLyricPlusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LyricViewX lyricView;

  @NonNull
  public final SingleLyricView singleLyricView;

  public ViewLyricPlusBinding(@NonNull ConstraintLayout rootView, @NonNull LyricViewX lyricView,
      @NonNull SingleLyricView singleLyricView) {
    this.rootView = rootView;
    this.lyricView = lyricView;
    this.singleLyricView = singleLyricView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
