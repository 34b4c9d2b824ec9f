/*
 * Binds the first sub page of portrait home theme 2: a ConstraintLayout root with a LinearLayout
 * container, a FragmentContainerView, a custom_app LinearLayout and a float_music_lyric
 * FrameLayout. Both inflate overloads inflate the layout, attach it only on request and pass the
 * root to bind. bind looks up the four children in order and throws a NullPointerException naming
 * the first one absent.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;

public final class LayoutFragmentPortHomeTheme2FirstSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout linearContainer;
  public final LinearLayout customApp;
  public final FrameLayout floatMusicLyric;

  /**
   * linearContainer comes before fragmentContainer in the parameter list, matching the lookup
   * order in bind rather than the field order.
   */
  public LayoutFragmentPortHomeTheme2FirstSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearContainer,
      @NonNull FragmentContainerView fragmentContainer, LinearLayout customApp, FrameLayout floatMusicLyric) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.linearContainer = linearContainer;
      this.customApp = customApp;
    this.floatMusicLyric = floatMusicLyric;
}

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme2FirstSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: nothing is attached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme2FirstSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_port_home_theme2_first_sub, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme2FirstSubBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the one that is missing.
    int id;
    missingId: {
      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
          break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
          break missingId;
      }

      id = R.id.custom_app;
      LinearLayout customApp = ViewBindings.findChildViewById(rootView, id);
      if (customApp == null) {
          break missingId;
      }

      id = R.id.float_music_lyric;
      FrameLayout floatMusicLyric = ViewBindings.findChildViewById(rootView, id);
      if (floatMusicLyric == null) {
          break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LayoutFragmentPortHomeTheme2FirstSubBinding((ConstraintLayout) rootView, linearContainer, fragmentContainer, customApp, floatMusicLyric);
    }
    // Example: with linear_container and fragment_container present but custom_app missing, the
    // message names custom_app and float_music_lyric is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
