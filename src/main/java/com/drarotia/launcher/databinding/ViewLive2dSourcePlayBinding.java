/*
 * Binds the source play layout to its music play view and radio play view under a ConstraintLayout
 * root. The inflate overloads create the root and pass it to bind, or bind can be used on a root
 * that is already inflated. bind requires both children and throws with the missing id's resource
 * name if either cannot be found.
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
import com.drarotia.launcher.live2d.theme.widget.Live2dMusicPlayView;
import com.drarotia.launcher.live2d.theme.widget.Live2dRadioPlayView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ViewLive2dSourcePlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as Live2dMusicPlayView, so the music_play_view entry in the layout must be of that
   * class.
   */
  @NonNull
  public final Live2dMusicPlayView musicPlayView;

  @NonNull
  public final Live2dRadioPlayView radioPlayView;

  public ViewLive2dSourcePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Live2dMusicPlayView musicPlayView,
      @NonNull Live2dRadioPlayView radioPlayView) {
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
  public static ViewLive2dSourcePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive2dSourcePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; the root is added to parent afterward so that bind sees
    // the root itself. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_live2d_source_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLive2dSourcePlayBinding bind(@NonNull View rootView) {
    int id;
    // music_play_view is checked before radio_play_view, so when both are missing the message
    // names music_play_view.
    missingId: {
      id = R.id.music_play_view;
      Live2dMusicPlayView musicPlayView = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayView == null) {
        break missingId;
      }

      id = R.id.radio_play_view;
      Live2dRadioPlayView radioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (radioPlayView == null) {
        break missingId;
      }

      return new ViewLive2dSourcePlayBinding((ConstraintLayout) rootView, musicPlayView, radioPlayView);
    }
    // Reached only after a break, with id still set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
