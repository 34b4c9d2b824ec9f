// Generated form of the view binding for layout_theme_music_replace_wallpaper_preview.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds direct references to the four text views of one inflated layout and to its FrameLayout
 * root. Instances normally come from bind, which finds every view before the constructor runs, so
 * no field is null afterwards.
 */
public final class LayoutThemeMusicReplaceWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView musicSubtitle;

  @NonNull
  public final TextView musicTitle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only assigns the fields and checks nothing, so a caller that skips bind must pass views from
   * the same rootView tree.
   */
  public LayoutThemeMusicReplaceWallpaperPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView musicSubtitle,
      @NonNull TextView musicTitle,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.musicSubtitle = musicSubtitle;
    this.musicTitle = musicTitle;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Returns the FrameLayout given to the constructor, typed as FrameLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static LayoutThemeMusicReplaceWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeMusicReplaceWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without
    // attaching. Attaching happens on the next line only when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_theme_music_replace_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeMusicReplaceWallpaperPreviewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in the order written and stop at the first miss. For example, if music_title is
    // absent, id is R.id.music_title when the block is left, and the message names it even if
    // later views are missing too.
    missingId: {
      id = R.id.music_subtitle;
      TextView musicSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (musicSubtitle == null) {
        break missingId;
      }

      id = R.id.music_title;
      TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a FrameLayout fails
      // here with ClassCastException.
      return new LayoutThemeMusicReplaceWallpaperPreviewBinding((FrameLayout) rootView, musicSubtitle, musicTitle, subtitleText, titleText);
    }
    // getResourceName turns the int id into its full resource name, which is then appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
