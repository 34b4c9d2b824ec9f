/*
 * Binds the lyric layout to three lyric views under a ConstraintLayout root: two LyricViewX
 * instances with the ids lyric_view and lyrics_view_x, and one SingleLyricView. The inflate
 * overloads produce the root and hand it to bind. bind requires all three and throws with the
 * first missing id's resource name.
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
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.SingleLyricView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ViewLyricPlusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LyricViewX lyricView;

  @NonNull
  public final SingleLyricView singleLyricView;

  /**
   * A second LyricViewX, separate from lyricView, found under the lyrics_view_x id.
   */
  @NonNull
  public final LyricViewX lyricsViewX;

  public ViewLyricPlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LyricViewX lyricView,
      @NonNull SingleLyricView singleLyricView,
      @NonNull LyricViewX lyricsViewX) {
    this.rootView = rootView;
    this.lyricView = lyricView;
    this.singleLyricView = singleLyricView;
    this.lyricsViewX = lyricsViewX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLyricPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLyricPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching in the inflater call keeps the return value as the layout root, which bind
    // expects; addView then attaches it when asked, so parent must be non-null.
    View root = inflater.inflate(R.layout.view_lyric_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLyricPlusBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is lyric_view, single_lyric_view, lyrics_view_x; if lyric_view is missing,
    // the block exits at once and the other two are never searched.
    missingId: {
      id = R.id.lyric_view;
      LyricViewX lyricView = ViewBindings.findChildViewById(rootView, id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.single_lyric_view;
      SingleLyricView singleLyricView = ViewBindings.findChildViewById(rootView, id);
      if (singleLyricView == null) {
        break missingId;
      }

      id = R.id.lyrics_view_x;
      LyricViewX lyricsViewX = ViewBindings.findChildViewById(rootView, id);
      if (lyricsViewX == null) {
        break missingId;
      }

      return new ViewLyricPlusBinding((ConstraintLayout) rootView, lyricView, singleLyricView, lyricsViewX);
    }
    // id holds the failed lookup, turned here into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
