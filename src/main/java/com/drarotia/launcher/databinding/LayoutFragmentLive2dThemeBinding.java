// Generated form of the view binding for layout_fragment_live2d_theme.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.live2d.Live2dWebViewV2;
import com.drarotia.launcher.live2d.theme.widget.Live2dNavigationView;
import com.drarotia.launcher.live2d.theme.widget.SourcePlayView;
import com.drarotia.launcher.live2d.theme.widget.ThemeTryCountDownView;
import com.drarotia.launcher.live2d.theme.widget.WallpaperSingleView;
import com.drarotia.launcher.live2d.theme.widget.WeatherView;
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds layout_fragment_live2d_theme: a ConstraintLayout root and ten descendants; compared with
 * the theme2 binding it adds the tv_speech_content TextView, uses the Live2dNavigationView and
 * SourcePlayView types, and has no air conditioner panel.
 */
public final class LayoutFragmentLive2dThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id wallpaper_view, while the theme2 layout uses wallpaper_single_view for the
   * same WallpaperSingleView type.
   */
  @NonNull
  public final WallpaperSingleView wallpaperView;

  @NonNull
  public final Live2dWebViewV2 webView;

  /**
   * A Group sets visibility for the views it references, so its state affects those views as a
   * set.
   */
  @NonNull
  public final Group groupEditLive2d;

  @NonNull
  public final LyricPlusView lyricsPlus;

  @NonNull
  public final Live2dNavigationView navigationView;

  @NonNull
  public final SourcePlayView sourcePlayView;

  @NonNull
  public final ThemeTryCountDownView tryTime;

  /**
   * Found by id tv_speech_content; bind fails if the layout lacks it.
   */
  @NonNull
  public final TextView tvSpeechContent;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final WeatherView weatherView;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private LayoutFragmentLive2dThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WallpaperSingleView wallpaperView,
      @NonNull Live2dWebViewV2 webView,
      @NonNull Group groupEditLive2d,
      @NonNull LyricPlusView lyricsPlus,
      @NonNull Live2dNavigationView navigationView,
      @NonNull SourcePlayView sourcePlayView,
      @NonNull ThemeTryCountDownView tryTime,
      @NonNull TextView tvSpeechContent,
      @NonNull TextView versionCode,
      @NonNull WeatherView weatherView) {
    this.rootView = rootView;
    this.wallpaperView = wallpaperView;
    this.webView = webView;
    this.groupEditLive2d = groupEditLive2d;
    this.lyricsPlus = lyricsPlus;
    this.navigationView = navigationView;
    this.sourcePlayView = sourcePlayView;
    this.tryTime = tryTime;
    this.tvSpeechContent = tvSpeechContent;
    this.versionCode = versionCode;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLive2dThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result is detached and the root's layout_
    // attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLive2dThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent argument still lets the inflater build layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.layout_fragment_live2d_theme, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLive2dThemeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching; a null result breaks to the code after the block,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.wallpaper_view;
      WallpaperSingleView wallpaperView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperView == null) {
        break missingId;
      }

      id = R.id.web_view;
      Live2dWebViewV2 webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.group_edit_live2d;
      Group groupEditLive2d = ViewBindings.findChildViewById(rootView, id);
      if (groupEditLive2d == null) {
        break missingId;
      }

      id = R.id.lyrics_plus;
      LyricPlusView lyricsPlus = ViewBindings.findChildViewById(rootView, id);
      if (lyricsPlus == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      // The generic findChildViewById takes its type from this variable, so a view with this id
      // but of another class fails here with ClassCastException rather than returning null.
      Live2dNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.source_play_view;
      SourcePlayView sourcePlayView = ViewBindings.findChildViewById(rootView, id);
      if (sourcePlayView == null) {
        break missingId;
      }

      id = R.id.try_time;
      ThemeTryCountDownView tryTime = ViewBindings.findChildViewById(rootView, id);
      if (tryTime == null) {
        break missingId;
      }

      id = R.id.tv_speech_content;
      TextView tvSpeechContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechContent == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      id = R.id.weather_view;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutFragmentLive2dThemeBinding((ConstraintLayout) rootView, wallpaperView, webView, groupEditLive2d, lyricsPlus, navigationView, sourcePlayView, tryTime, tvSpeechContent, versionCode, weatherView);
    }
    // getResourceName gives package:id/entry; if tv_speech_content were absent, the message would
    // end with id/tv_speech_content.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
