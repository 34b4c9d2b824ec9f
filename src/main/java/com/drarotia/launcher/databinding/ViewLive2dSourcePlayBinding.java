package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.live2d.theme.widget.Live2dMusicPlayView;
import com.drarotia.launcher.live2d.theme.widget.Live2dRadioPlayView;

/**
 * Pairs the music and radio play views under one ConstraintLayout root; it is built only through
 * the constructor, since no bind method exists here.
 */
public final class ViewLive2dSourcePlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Live2dMusicPlayView musicPlayView;

  @NonNull
  public final Live2dRadioPlayView radioPlayView;

  public ViewLive2dSourcePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Live2dMusicPlayView musicPlayView, @NonNull Live2dRadioPlayView radioPlayView) {
    this.rootView = rootView;
    this.musicPlayView = musicPlayView;
    this.radioPlayView = radioPlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
