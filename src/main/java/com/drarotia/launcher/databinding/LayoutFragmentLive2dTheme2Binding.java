// Generated form of the view binding for layout_fragment_live2d_theme2.xml.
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
import com.drarotia.launcher.live2d.theme.widget.ThemeTryCountDownView;
import com.drarotia.launcher.live2d.theme.widget.WallpaperSingleView;
import com.drarotia.launcher.live2d.theme.widget.WeatherView;
import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2AirConditionerPanelView;
import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2NavigationView;
import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2SourcePlayView;
import com.drarotia.launcher.u_tab_pro.widget.music.lyric.LyricPlusView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds layout_fragment_live2d_theme2 to a ConstraintLayout root and ten required descendants: the
 * wallpaper and web views, plus the air conditioner panel, navigation, source play, lyrics,
 * weather, try-time and version views and an edit Group.
 */
public final class LayoutFragmentLive2dTheme2Binding implements ViewBinding {
  /**
   * Private and reached through getRoot, which here returns a ConstraintLayout rather than a
   * FrameLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WallpaperSingleView wallpaperSingleView;

  @NonNull
  public final Live2dWebViewV2 webView;

  @NonNull
  public final Live2dTheme2AirConditionerPanelView airConditionerPanelView;

  /**
   * A ConstraintLayout Group is a helper that sets visibility for the views it references, so
   * changing this one can show or hide several views at once.
   */
  @NonNull
  public final Group groupEditLive2d;

  @NonNull
  public final LyricPlusView lyricsPlus;

  @NonNull
  public final Live2dTheme2NavigationView navigationView;

  @NonNull
  public final Live2dTheme2SourcePlayView sourcePlayView;

  @NonNull
  public final ThemeTryCountDownView tryTime;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final WeatherView weatherView;

  /**
   * Private, so bind is the single entry point and no field is ever null on a built instance.
   */
  private LayoutFragmentLive2dTheme2Binding(@NonNull ConstraintLayout rootView,
      @NonNull WallpaperSingleView wallpaperSingleView,
      @NonNull Live2dWebViewV2 webView,
      @NonNull Live2dTheme2AirConditionerPanelView airConditionerPanelView,
      @NonNull Group groupEditLive2d,
      @NonNull LyricPlusView lyricsPlus,
      @NonNull Live2dTheme2NavigationView navigationView,
      @NonNull Live2dTheme2SourcePlayView sourcePlayView,
      @NonNull ThemeTryCountDownView tryTime,
      @NonNull TextView versionCode,
      @NonNull WeatherView weatherView) {
    this.rootView = rootView;
    this.wallpaperSingleView = wallpaperSingleView;
    this.webView = webView;
    this.airConditionerPanelView = airConditionerPanelView;
    this.groupEditLive2d = groupEditLive2d;
    this.lyricsPlus = lyricsPlus;
    this.navigationView = navigationView;
    this.sourcePlayView = sourcePlayView;
    this.tryTime = tryTime;
    this.versionCode = versionCode;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLive2dTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent; the root's layout_ attributes are then
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLive2dTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachToRoot is false and the
    // add happens in the branch below.
    View root = inflater.inflate(R.layout.layout_fragment_live2d_theme2, parent, false);
    if (attachToParent) {
      // Reached only if attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLive2dTheme2Binding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in a fixed order, wallpaper_single_view first and weather_view last; the
    // first null jumps past the return to the throw, with id still naming that view.
    missingId: {
      id = R.id.wallpaper_single_view;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, so each id must belong to a descendant.
      WallpaperSingleView wallpaperSingleView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperSingleView == null) {
        break missingId;
      }

      id = R.id.web_view;
      Live2dWebViewV2 webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.air_conditioner_panel_view;
      Live2dTheme2AirConditionerPanelView airConditionerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (airConditionerPanelView == null) {
        break missingId;
      }

      // The Group must be present in the hierarchy like any other view, or bind fails here.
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
      Live2dTheme2NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.source_play_view;
      Live2dTheme2SourcePlayView sourcePlayView = ViewBindings.findChildViewById(rootView, id);
      if (sourcePlayView == null) {
        break missingId;
      }

      id = R.id.try_time;
      ThemeTryCountDownView tryTime = ViewBindings.findChildViewById(rootView, id);
      if (tryTime == null) {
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

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException instead
      // of the missing-view error.
      return new LayoutFragmentLive2dTheme2Binding((ConstraintLayout) rootView, wallpaperSingleView, webView, airConditionerPanelView, groupEditLive2d, lyricsPlus, navigationView, sourcePlayView, tryTime, versionCode, weatherView);
    }
    // For example, if try_time were absent, id would equal R.id.try_time and the message would end
    // with its resource name in the form package:id/try_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; once it is fixed, any later gaps show up on the
    // next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
