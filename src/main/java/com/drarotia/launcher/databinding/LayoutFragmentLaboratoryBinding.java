/*
 * Binds the laboratory layout, exposing two TextViews and two ImageViews under a FrameLayout root.
 * inflate loads the layout, and bind checks the four ids in a fixed order, throwing a
 * NullPointerException that names the first one not found.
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
 * Both the constructor and rootView are public, so an instance can be made without the presence
 * checks that bind performs.
 */
public final class LayoutFragmentLaboratoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnDefaultTheme;

  @NonNull
  public final TextView btnTheme1;

  @NonNull
  public final ImageView ivTheme1;

  @NonNull
  public final ImageView ivThemeDefault;

  public LayoutFragmentLaboratoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnDefaultTheme,
      @NonNull TextView btnTheme1,
      @NonNull ImageView ivTheme1,
      @NonNull ImageView ivThemeDefault) {
    this.rootView = rootView;
    this.btnDefaultTheme = btnDefaultTheme;
    this.btnTheme1 = btnTheme1;
    this.ivTheme1 = ivTheme1;
    this.ivThemeDefault = ivThemeDefault;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root starts detached and without
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout root; the parent only picks
    // the LayoutParams type.
    View root = inflater.inflate(R.layout.layout_fragment_laboratory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLaboratoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is btn_default_theme, btn_theme1, iv_theme1, iv_theme_default; with only
      // iv_theme1 absent, id is R.id.iv_theme1 when the block breaks.
      id = R.id.btn_default_theme;
      TextView btnDefaultTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultTheme == null) {
        break missingId;
      }

      id = R.id.btn_theme1;
      TextView btnTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme1 == null) {
        break missingId;
      }

      id = R.id.iv_theme1;
      ImageView ivTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme1 == null) {
        break missingId;
      }

      id = R.id.iv_theme_default;
      ImageView ivThemeDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeDefault == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast still needs a FrameLayout
      // root.
      return new LayoutFragmentLaboratoryBinding((FrameLayout) rootView, btnDefaultTheme, btnTheme1, ivTheme1, ivThemeDefault);
    }
    // getResourceName yields the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
