/*
 * Binds a lyric layout holding two LyricPlusView children, lyricView and lyricsPlus, under a
 * ConstraintLayout root. Both inflate overloads reach bind, which finds lyric_view and then
 * lyrics_plus and only builds the binding if both exist.
 */
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutViewDriveModeMusicLyricBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LyricPlusView lyricView;

  @NonNull
  public final LyricPlusView lyricsPlus;

  public LayoutViewDriveModeMusicLyricBinding(@NonNull ConstraintLayout rootView,
      @NonNull LyricPlusView lyricView,
      @NonNull LyricPlusView lyricsPlus) {
    this.rootView = rootView;
    this.lyricView = lyricView;
    this.lyricsPlus = lyricsPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDriveModeMusicLyricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewDriveModeMusicLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
    // optional attach follows by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_drive_mode_music_lyric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewDriveModeMusicLyricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lyric_view;
      // Both fields share the LyricPlusView type but are separate views found by different ids.
      LyricPlusView lyricView = ViewBindings.findChildViewById(rootView, id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.lyrics_plus;
      LyricPlusView lyricsPlus = ViewBindings.findChildViewById(rootView, id);
      if (lyricsPlus == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a wrong root type fails with a
      // ClassCastException rather than the missing-view error.
      return new LayoutViewDriveModeMusicLyricBinding((ConstraintLayout) rootView, lyricView, lyricsPlus);
    }
    // If lyric_view is missing, lyrics_plus is never looked up and the message names lyric_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
