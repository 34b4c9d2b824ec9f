/*
 * Binds the layout_view_popup_window_alipay_weather layout: a ConstraintLayout root with a
 * CardView content, a ConstraintLayout layout_content, a WebView and a second CardView. inflate
 * creates the tree and delegates to bind. bind resolves the four ids in order and returns a
 * binding only if every one exists. The first missing id is reported by resource name in a
 * NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutViewPopupWindowAlipayWeatherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * content and cardView are both CardView, resolved from the separate ids content and card_view.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final WebView webView;

  @NonNull
  public final CardView cardView;

  public LayoutViewPopupWindowAlipayWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView content,
      @NonNull ConstraintLayout layoutContent,
      @NonNull WebView webView,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.content = content;
    this.layoutContent = layoutContent;
    this.webView = webView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewPopupWindowAlipayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewPopupWindowAlipayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_view_popup_window_alipay_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewPopupWindowAlipayWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, layout_content, web_view, card_view; the first failure breaks to the
    // error path.
    missingId: {
      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The WebView is created during inflation, before this lookup. bind only finds it and does
      // not configure it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // content and cardView must be passed in this order, since both are CardView and a swap
      // would still compile.
      return new LayoutViewPopupWindowAlipayWeatherBinding((ConstraintLayout) rootView, content, layoutContent, webView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
