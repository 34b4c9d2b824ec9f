/*
 * Binds the fragment_common_theme_view layout: a FrameLayout root holding a background image,
 * wallpaper and player views, a local visualizer, three FrameLayout containers, a countdown view
 * and a version TextView. inflate creates the tree and hands it to bind, which fetches each child
 * by id and throws a NullPointerException naming the first one missing. Unlike the bindings here
 * with private constructors, its constructor and rootView field are public. Callers can therefore
 * build an instance from views they already hold, without going through the lookups in bind.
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
import com.drarotia.launcher.live2d.theme.widget.SinglePlayerView;
import com.drarotia.launcher.live2d.theme.widget.ThemeTryCountDownView;
import com.drarotia.launcher.live2d.theme.widget.WallpaperSingleView;
import com.drarotia.launcher.u_tab_pro.widget.loop.PluginWallpaperView;
import com.drarotia.launcher.view.local.LocalVisualizeView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentCommonThemeViewBinding implements ViewBinding {
  /**
   * Public and final. It is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final WallpaperSingleView singleView;

  @NonNull
  public final PluginWallpaperView loopImageView;

  @NonNull
  public final SinglePlayerView looperVideoView;

  @NonNull
  public final LocalVisualizeView localVisualize;

  @NonNull
  public final FrameLayout webVisualizeContainer;

  @NonNull
  public final FrameLayout builtinVisualizeContainer;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final ThemeTryCountDownView tryTime;

  @NonNull
  public final TextView versionCode;

  /**
   * Checks none of its arguments. Only bind guarantees that every field points at a view found in
   * the layout.
   */
  public FragmentCommonThemeViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull WallpaperSingleView singleView,
      @NonNull PluginWallpaperView loopImageView,
      @NonNull SinglePlayerView looperVideoView,
      @NonNull LocalVisualizeView localVisualize,
      @NonNull FrameLayout webVisualizeContainer,
      @NonNull FrameLayout builtinVisualizeContainer,
      @NonNull FrameLayout topContainer,
      @NonNull ThemeTryCountDownView tryTime,
      @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.singleView = singleView;
    this.loopImageView = loopImageView;
    this.looperVideoView = looperVideoView;
    this.localVisualize = localVisualize;
    this.webVisualizeContainer = webVisualizeContainer;
    this.builtinVisualizeContainer = builtinVisualizeContainer;
    this.topContainer = topContainer;
    this.tryTime = tryTime;
    this.versionCode = versionCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonThemeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonThemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent only shapes layout parameters,
    // and attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_theme_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonThemeViewBinding bind(@NonNull View rootView) {
    // Holds the id of the child being looked up. After a break, the code below the block can use
    // it to name the absent view.
    int id;
    // A labelled block stands in for nested ifs. Any failed lookup breaks straight to the throw,
    // and only a full run reaches the return.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.single_view;
      WallpaperSingleView singleView = ViewBindings.findChildViewById(rootView, id);
      if (singleView == null) {
        break missingId;
      }

      id = R.id.loop_image_view;
      PluginWallpaperView loopImageView = ViewBindings.findChildViewById(rootView, id);
      if (loopImageView == null) {
        break missingId;
      }

      id = R.id.looper_video_view;
      SinglePlayerView looperVideoView = ViewBindings.findChildViewById(rootView, id);
      if (looperVideoView == null) {
        break missingId;
      }

      // local_visualize, web_visualize_container and builtin_visualize_container are also looked
      // up by LayoutActMainBinding. Each layout must keep these ids for its own bind to succeed.
      id = R.id.local_visualize;
      LocalVisualizeView localVisualize = ViewBindings.findChildViewById(rootView, id);
      if (localVisualize == null) {
        break missingId;
      }

      id = R.id.web_visualize_container;
      FrameLayout webVisualizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (webVisualizeContainer == null) {
        break missingId;
      }

      id = R.id.builtin_visualize_container;
      FrameLayout builtinVisualizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (builtinVisualizeContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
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

      // The argument order must match the constructor's parameter order, since several
      // neighbouring parameters share the FrameLayout type and a swap would still compile.
      return new FragmentCommonThemeViewBinding((FrameLayout) rootView, ivBg, singleView, loopImageView, looperVideoView, localVisualize, webVisualizeContainer, builtinVisualizeContainer, topContainer, tryTime, versionCode);
    }
    // If try_time is the first child absent, id equals R.id.try_time here and the exception text
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
