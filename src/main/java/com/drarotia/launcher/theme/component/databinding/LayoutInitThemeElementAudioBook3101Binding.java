// Generated form of the view binding for layout_init_theme_element_audio_book3101.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps four required views found under a FrameLayout root; bind verifies that each one exists
 * before building the instance.
 */
public final class LayoutInitThemeElementAudioBook3101Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns without checks, so only instances made by bind are known to hold non-null views.
   */
  public LayoutInitThemeElementAudioBook3101Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivEnter,
      @NonNull ImageView ivListen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivEnter = ivEnter;
    this.ivListen = ivListen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementAudioBook3101Binding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor supplies a parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementAudioBook3101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than parent; attaching, when
    // asked for, happens separately below.
    View root = inflater.inflate(R.layout.layout_init_theme_element_audio_book3101, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementAudioBook3101Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the ID of the absent view available
    // for the message.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      ImageView ivListen = ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The view under tv_title must be a TextView or a subclass; any other class raises
      // ClassCastException at this assignment.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout.
      return new LayoutInitThemeElementAudioBook3101Binding((FrameLayout) rootView, ivBg, ivEnter, ivListen, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names, for
    // example, iv_enter when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
