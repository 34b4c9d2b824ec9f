// Generated form of the view binding for layout_utab_pro_element_net_ease_cloud_music3402.xml.
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.live2d.theme.widget.MarqueeHorizontalTextView;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.main.themestore.v2.widget.PlayerView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds direct, final references to views of one inflated layout, so callers read fields instead
 * of searching the tree; each reference is set once in the constructor and is non-null whenever
 * the object comes from bind.
 */
public final class LayoutUTabProElementNetEaseCloudMusic3402Binding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it receives to FrameLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final ImageView c;

  /**
   * Declared as plain View, so a widget of any class carrying this id passes the lookup; the same
   * holds for anchorView, lyricContainer, lyrics, playerGroup and rootLayout.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final View i;

  @NonNull
  public final ImageView ivLyric;

  @NonNull
  public final LyricViewX j;

  @NonNull
  public final MarqueeHorizontalTextView k;

  @NonNull
  public final MarqueeHorizontalTextView l;

  @NonNull
  public final View lyricContainer;

  @NonNull
  public final View lyrics;

  @NonNull
  public final PlayerView n;

  @NonNull
  public final SeekBar o;

  @NonNull
  public final View playerGroup;

  @NonNull
  public final View rootLayout;

  /**
   * Arguments are positional and several share the type View or ImageView, so swapping two of them
   * still compiles and silently binds the wrong view; keep to this parameter order, which bind
   * follows.
   */
  public LayoutUTabProElementNetEaseCloudMusic3402Binding(@NonNull FrameLayout rootView,
      @NonNull View anchorView,
      @NonNull ImageView c,
      @NonNull View contentLayout,
      @NonNull ImageView d,
      @NonNull ImageView f,
      @NonNull ImageView g,
      @NonNull ImageView h,
      @NonNull View i,
      @NonNull ImageView ivLyric,
      @NonNull LyricViewX j,
      @NonNull MarqueeHorizontalTextView k,
      @NonNull MarqueeHorizontalTextView l,
      @NonNull View lyricContainer,
      @NonNull View lyrics,
      @NonNull PlayerView n,
      @NonNull SeekBar o,
      @NonNull View playerGroup,
      @NonNull View rootLayout) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.c = c;
    this.contentLayout = contentLayout;
    this.d = d;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.ivLyric = ivLyric;
    this.j = j;
    this.k = k;
    this.l = l;
    this.lyricContainer = lyricContainer;
    this.lyrics = lyrics;
    this.n = n;
    this.o = o;
    this.playerGroup = playerGroup;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call; this is the view a caller adds to a container or
    // hands to a host.
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementNetEaseCloudMusic3402Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the layout params written on its top
    // element are not applied until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementNetEaseCloudMusic3402Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from parent
    // without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_net_ease_cloud_music3402, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView, so attachToParent
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the views are already in the parent when the lookups
    // happen.
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementNetEaseCloudMusic3402Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path with id still holding the id that was not found.
    missingId: {
      id = R.id.anchor_view;
      // Searches below rootView for the id and yields null when no such view exists, which sends
      // control to the error path.
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.iv_lyric;
      ImageView ivLyric = ViewBindings.findChildViewById(rootView, id);
      if (ivLyric == null) {
        break missingId;
      }

      id = R.id.j;
      // The lookup returns whatever view carries the id and the assignment casts it to the
      // declared type, so a view of another class under this id throws ClassCastException instead
      // of reaching the null check.
      LyricViewX j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      MarqueeHorizontalTextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      MarqueeHorizontalTextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.lyric_container;
      View lyricContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyricContainer == null) {
        break missingId;
      }

      id = R.id.lyrics;
      View lyrics = ViewBindings.findChildViewById(rootView, id);
      if (lyrics == null) {
        break missingId;
      }

      id = R.id.n;
      PlayerView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      SeekBar o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.player_group;
      View playerGroup = ViewBindings.findChildViewById(rootView, id);
      if (playerGroup == null) {
        break missingId;
      }

      // This is a child found by id and is distinct from the rootView field, which is the outer
      // FrameLayout passed to bind.
      id = R.id.root_layout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every argument passed here is
      // non-null.
      return new LayoutUTabProElementNetEaseCloudMusic3402Binding((FrameLayout) rootView, anchorView, c, contentLayout, d, f, g, h, i, ivLyric, j, k, l, lyricContainer, lyrics, n, o, playerGroup, rootLayout);
    }
    // Turns the id of the first failed lookup into its full resource name; for example, if every
    // lookup before lyrics succeeds but lyrics fails, id equals R.id.lyrics and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a missing view at bind time, before any caller could read a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
