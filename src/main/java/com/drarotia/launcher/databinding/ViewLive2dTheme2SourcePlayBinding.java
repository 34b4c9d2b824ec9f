/*
 * Binds the theme2 source play layout to its music and radio play views under a ConstraintLayout
 * root. It uses the same ids, music_play_view and radio_play_view, as the first-theme layout, but
 * the views resolve to the theme2 widget classes. Both inflate overloads end in bind, which throws
 * with the missing id's resource name unless both views are found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2MusicPlayView;
import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2RadioPlayView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ViewLive2dTheme2SourcePlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Uses the theme2 music widget class; the view with this id in view_live2d_theme2_source_play
   * must be that class.
   */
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLive2dTheme2SourcePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive2dTheme2SourcePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation so the returned root, not the parent,
    // goes to bind; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_live2d_theme2_source_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLive2dTheme2SourcePlayBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the exception path below can report which of the two
    // views was not found; music_play_view is checked first.
    missingId: {
      id = R.id.music_play_view;
      Live2dTheme2MusicPlayView musicPlayView = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayView == null) {
        break missingId;
      }

      id = R.id.radio_play_view;
      Live2dTheme2RadioPlayView radioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (radioPlayView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ViewLive2dTheme2SourcePlayBinding((ConstraintLayout) rootView, musicPlayView, radioPlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
