package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2MusicPlayView;
import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2RadioPlayView;

/**
 * Theme2 counterpart of the source-play binding, holding the theme2 music and radio views; views
 * are passed to the constructor, with no bind method.
 */
public final class ViewLive2dTheme2SourcePlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Live2dTheme2MusicPlayView musicPlayView;

  @NonNull
  public final Live2dTheme2RadioPlayView radioPlayView;

  public ViewLive2dTheme2SourcePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Live2dTheme2MusicPlayView musicPlayView,
      @NonNull Live2dTheme2RadioPlayView radioPlayView) {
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
