// Generated form of the view binding for layout_init_theme_element_live2d4501.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.widget.ProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import com.drarotia.launcher.live2d.Live2dWebViewV2;
import android.view.ViewGroup;
import android.webkit.WebView;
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
 * View holder for layout_init_theme_element_live2d4501: the FrameLayout root with background, shop
 * and voice images, a voice-action ProgressBar and text, a title, and a Live2dWebViewV2.
 */
public final class LayoutInitThemeElementLive2d4501Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ProgressBar pbVoiceAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceAction;

  /**
   * The web_view element must be a Live2dWebViewV2 or a subclass; the assignment in bind throws
   * ClassCastException for any other view type.
   */
  @NonNull
  public final Live2dWebViewV2 webView;

  /**
   * Seven child views, passed positionally; three ImageViews and two TextViews share types, so
   * bind's argument order must match this list exactly.
   */
  public LayoutInitThemeElementLive2d4501Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivShop,
      @NonNull ImageView ivVoice,
      @NonNull ProgressBar pbVoiceAction,
      @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceAction,
      @NonNull Live2dWebViewV2 webView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivShop = ivShop;
    this.ivVoice = ivVoice;
    this.pbVoiceAction = pbVoiceAction;
    this.tvTitle = tvTitle;
    this.tvVoiceAction = tvVoiceAction;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementLive2d4501Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived LayoutParams; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementLive2d4501Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout's own top element; the optional
    // addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_init_theme_element_live2d4501, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementLive2d4501Binding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in declaration order, each breaking out on null with id set to that view; a
    // missing pb_voice_action, for example, stops before tv_title, tv_voice_action and web_view
    // are searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.pb_voice_action;
      ProgressBar pbVoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (pbVoiceAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_action;
      TextView tvVoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceAction == null) {
        break missingId;
      }

      id = R.id.web_view;
      Live2dWebViewV2 webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached with all seven views found; the cast assumes the layout's top element is a
      // FrameLayout.
      return new LayoutInitThemeElementLive2d4501Binding((FrameLayout) rootView, ivBg, ivShop, ivVoice, pbVoiceAction, tvTitle, tvVoiceAction, webView);
    }
    // The failing id becomes its resource name so the NullPointerException message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
