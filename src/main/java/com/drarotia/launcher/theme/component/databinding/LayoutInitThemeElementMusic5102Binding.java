// Generated form of the view binding for layout_init_theme_element_music5102.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.drarotia.launcher.theme.component.widget.music.MusicOutlineProgressView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes ten child views found by id under a FrameLayout root; bind checks all ten in a fixed
 * order and fails on the first one absent.
 */
public final class LayoutInitThemeElementMusic5102Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final View d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final MusicOutlineProgressView h;

  @NonNull
  public final TextView i;
  /**
   * Declared before ivFlag, but the constructor takes ivFlag first and tvLyrics last; direct
   * callers must follow the parameter list, not this field order.
   */
  @NonNull
  public final TextView tvLyrics;
  @NonNull
  public final ImageView ivFlag;

  /**
   * Stores references without checks; bind supplies them in this parameter order.
   */
  public LayoutInitThemeElementMusic5102Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView b,
      @NonNull ImageView c,
      @NonNull View d,
      @NonNull ImageView e,
      @NonNull ImageView f,
      @NonNull ImageView g,
      @NonNull MusicOutlineProgressView h,
      @NonNull TextView i,
      @NonNull ImageView ivFlag,
      @NonNull TextView tvLyrics) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.ivFlag = ivFlag;
    this.tvLyrics = tvLyrics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementMusic5102Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementMusic5102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the explicit addView below does the
    // attaching after inflation.
    View root = inflater.inflate(R.layout.layout_init_theme_element_music5102, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementMusic5102Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can read the id of the
    // lookup that broke out.
    int id;
    missingId: {
      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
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
      MusicOutlineProgressView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_lyrics;
      // As with each lookup here, the view found under tv_lyrics must match the variable's type,
      // TextView, or the assignment throws ClassCastException.
      TextView tvLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvLyrics == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed; the root must be a FrameLayout for this cast to
      // pass.
      return new LayoutInitThemeElementMusic5102Binding((FrameLayout) rootView, b, c, d, e, f, g, h, i, ivFlag, tvLyrics);
    }
    // The message names the first absent id in lookup order; for example, a layout lacking only
    // tv_lyrics reports the tv_lyrics resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
