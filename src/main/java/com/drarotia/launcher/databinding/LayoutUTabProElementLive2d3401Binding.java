// Generated form of the view binding for layout_utab_pro_element_live2d3401.xml.
package com.drarotia.launcher.databinding;

import com.drarotia.launcher.live2d.Live2dWebViewV2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
 * Holds typed references to the nine required child views of the inflated Live2D layout, plus its
 * FrameLayout root. The constructor stores what it is given without checks; bind is the step that
 * verifies every view exists.
 */
public final class LayoutUTabProElementLive2d3401Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivVoiceDefault;

  /**
   * Typed only as View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View pbVoiceAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceAction;

  /**
   * Declared as the project's Live2dWebViewV2. The lookup in bind assigns the found view to that
   * type, so a view of another class under web_view fails there with ClassCastException.
   */
  @NonNull
  public final Live2dWebViewV2 webView;

  @NonNull
  public final TextView tvVoiceState;

  public LayoutUTabProElementLive2d3401Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivBottomBg,
      @NonNull ImageView ivShop,
      @NonNull ImageView ivVoiceDefault,
      @NonNull View pbVoiceAction,
      @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceAction,
      @NonNull Live2dWebViewV2 webView, @NonNull TextView tvVoiceState) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBottomBg = ivBottomBg;
    this.ivShop = ivShop;
    this.ivVoiceDefault = ivVoiceDefault;
    this.pbVoiceAction = pbVoiceAction;
    this.tvTitle = tvTitle;
    this.tvVoiceAction = tvVoiceAction;
    this.webView = webView;
    this.tvVoiceState = tvVoiceState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementLive2d3401Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementLive2d3401Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, and
    // attaching happens below only on request. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_live2d3401, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementLive2d3401Binding bind(@NonNull View rootView) {
    int id;
    // The nine IDs are searched in this fixed order, and the first null result breaks out with id
    // still holding that ID. If only web_view is missing, the first seven lookups succeed,
    // tv_voice_state is never searched, and the message ends in id/web_view.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.iv_voice_default;
      ImageView ivVoiceDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceDefault == null) {
        break missingId;
      }

      id = R.id.pb_voice_action;
      View pbVoiceAction = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_voice_state;
      TextView tvVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceState == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four are ImageView and three are
      // TextView, so swapping two of the same type still compiles and silently binds the wrong
      // view. The FrameLayout cast fails if the root is another class.
      return new LayoutUTabProElementLive2d3401Binding((FrameLayout) rootView, ivBg, ivBottomBg, ivShop, ivVoiceDefault, pbVoiceAction, tvTitle, tvVoiceAction, webView, tvVoiceState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
