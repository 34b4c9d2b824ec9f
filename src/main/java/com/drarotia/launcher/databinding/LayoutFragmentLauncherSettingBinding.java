/*
 * Binds the launcher settings layout, giving typed access to fifteen of its child views under a
 * FrameLayout root. Several of them come as separate On and Off TextViews, alongside an ImageView
 * and five plain Views. inflate loads the layout and passes the root to bind, which looks up all
 * fifteen ids in a fixed order, stops at the first one absent and throws NullPointerException
 * naming it. The binding is constructed only when every lookup succeeds.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * The constructor and rootView are public, so an instance can be assembled directly, bypassing
 * bind's checks.
 */
public final class LayoutFragmentLauncherSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * One of five fields typed as plain View, along with mapPipToSetting, toNotificationSetting,
   * toSetting and tvSetLauncher; bind accepts any view class under these ids.
   */
  @NonNull
  public final View copyCmd;

  /**
   * Each On and Off pair is two separate views with their own ids, and bind requires both halves
   * of every pair.
   */
  @NonNull
  public final TextView infoNewsOff;

  @NonNull
  public final TextView infoNewsOn;

  @NonNull
  public final ImageView mapPipIcon;

  @NonNull
  public final TextView mapPipOff;

  @NonNull
  public final TextView mapPipOn;

  @NonNull
  public final TextView mapPipPkg;

  @NonNull
  public final TextView mapPipTitle;

  @NonNull
  public final View mapPipToSetting;

  @NonNull
  public final View toNotificationSetting;

  @NonNull
  public final View toSetting;

  @NonNull
  public final View tvSetLauncher;

  @NonNull
  public final TextView wallpaperAlbumOff;

  @NonNull
  public final TextView wallpaperAlbumOn;

  /**
   * The arguments are positional and nine of them are TextViews, so swapping two in the call
   * inside bind would still compile and bind the wrong views; the order here and there must match.
   */
  public LayoutFragmentLauncherSettingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title,
      @NonNull View copyCmd,
      @NonNull TextView infoNewsOff,
      @NonNull TextView infoNewsOn,
      @NonNull ImageView mapPipIcon,
      @NonNull TextView mapPipOff,
      @NonNull TextView mapPipOn,
      @NonNull TextView mapPipPkg,
      @NonNull TextView mapPipTitle,
      @NonNull View mapPipToSetting,
      @NonNull View toNotificationSetting,
      @NonNull View toSetting,
      @NonNull View tvSetLauncher,
      @NonNull TextView wallpaperAlbumOff,
      @NonNull TextView wallpaperAlbumOn) {
    this.rootView = rootView;
    this.title = title;
    this.copyCmd = copyCmd;
    this.infoNewsOff = infoNewsOff;
    this.infoNewsOn = infoNewsOn;
    this.mapPipIcon = mapPipIcon;
    this.mapPipOff = mapPipOff;
    this.mapPipOn = mapPipOn;
    this.mapPipPkg = mapPipPkg;
    this.mapPipTitle = mapPipTitle;
    this.mapPipToSetting = mapPipToSetting;
    this.toNotificationSetting = toNotificationSetting;
    this.toSetting = toSetting;
    this.tvSetLauncher = tvSetLauncher;
    this.wallpaperAlbumOff = wallpaperAlbumOff;
    this.wallpaperAlbumOn = wallpaperAlbumOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLauncherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLauncherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view passed to bind is always the layout root; the parent, if
    // any, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.layout_fragment_launcher_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLauncherSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is checked first and wallpaper_album_on last; if title is present but copy_cmd is
      // absent, id holds R.id.copy_cmd and the remaining thirteen lookups never run.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.copy_cmd;
      View copyCmd = ViewBindings.findChildViewById(rootView, id);
      if (copyCmd == null) {
        break missingId;
      }

      id = R.id.info_news_off;
      TextView infoNewsOff = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsOff == null) {
        break missingId;
      }

      id = R.id.info_news_on;
      TextView infoNewsOn = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsOn == null) {
        break missingId;
      }

      id = R.id.map_pip_icon;
      ImageView mapPipIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapPipIcon == null) {
        break missingId;
      }

      id = R.id.map_pip_off;
      TextView mapPipOff = ViewBindings.findChildViewById(rootView, id);
      if (mapPipOff == null) {
        break missingId;
      }

      id = R.id.map_pip_on;
      TextView mapPipOn = ViewBindings.findChildViewById(rootView, id);
      if (mapPipOn == null) {
        break missingId;
      }

      id = R.id.map_pip_pkg;
      TextView mapPipPkg = ViewBindings.findChildViewById(rootView, id);
      if (mapPipPkg == null) {
        break missingId;
      }

      id = R.id.map_pip_title;
      TextView mapPipTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapPipTitle == null) {
        break missingId;
      }

      id = R.id.map_pip_to_setting;
      View mapPipToSetting = ViewBindings.findChildViewById(rootView, id);
      if (mapPipToSetting == null) {
        break missingId;
      }

      id = R.id.to_notification_setting;
      View toNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (toNotificationSetting == null) {
        break missingId;
      }

      id = R.id.to_setting;
      View toSetting = ViewBindings.findChildViewById(rootView, id);
      if (toSetting == null) {
        break missingId;
      }

      id = R.id.tv_set_launcher;
      View tvSetLauncher = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLauncher == null) {
        break missingId;
      }

      id = R.id.wallpaper_album_off;
      TextView wallpaperAlbumOff = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperAlbumOff == null) {
        break missingId;
      }

      id = R.id.wallpaper_album_on;
      TextView wallpaperAlbumOn = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperAlbumOn == null) {
        break missingId;
      }

      // Reached only after all fifteen non-null checks pass; the cast still requires a FrameLayout
      // root.
      return new LayoutFragmentLauncherSettingBinding((FrameLayout) rootView, title, copyCmd, infoNewsOff, infoNewsOn, mapPipIcon, mapPipOff, mapPipOn, mapPipPkg, mapPipTitle, mapPipToSetting, toNotificationSetting, toSetting, tvSetLauncher, wallpaperAlbumOff, wallpaperAlbumOn);
    }
    // getResourceName turns the failing id into package:type/entry form, so the earlier example
    // reports "<package>:id/copy_cmd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
