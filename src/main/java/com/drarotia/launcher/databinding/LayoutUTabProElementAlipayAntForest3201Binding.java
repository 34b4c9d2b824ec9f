// Generated form of the view binding for layout_utab_pro_element_alipay_ant_forest3201.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a FrameLayout root holding a CardView, a background image, two plain views and a WebView.
 * bind confirms all five exist before constructing.
 */
public final class LayoutUTabProElementAlipayAntForest3201Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A CardView from the androidx cardview library, looked up by the cv_web_view id.
   */
  @NonNull
  public final CardView cvWebView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as plain View, not TextView, so text methods are unavailable on this field without a
   * cast.
   */
  @NonNull
  public final View tvAuth;

  @NonNull
  public final View tvAuthDesc;

  /**
   * An android.webkit.WebView found directly under the root's tree, so it can be reached without a
   * separate lookup.
   */
  @NonNull
  public final WebView webView;

  /**
   * Assigns the five children and the root in the order bind passes them; no argument is checked
   * here.
   */
  public LayoutUTabProElementAlipayAntForest3201Binding(@NonNull FrameLayout rootView,
      @NonNull CardView cvWebView,
      @NonNull ImageView ivBg,
      @NonNull View tvAuth,
      @NonNull View tvAuthDesc,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cvWebView = cvWebView;
    this.ivBg = ivBg;
    this.tvAuth = tvAuth;
    this.tvAuthDesc = tvAuthDesc;
    this.webView = webView;
  }

  /**
   * Returns the root FrameLayout stored at construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, giving a detached root without parent layout params.
   */
  @NonNull
  public static LayoutUTabProElementAlipayAntForest3201Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementAlipayAntForest3201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent here; attaching happens below only on
    // request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_alipay_ant_forest3201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementAlipayAntForest3201Binding bind(@NonNull View rootView) {
    // Outlives the labeled block so the message can name the id that failed.
    int id;
    // Five lookups in fixed order, stopping at the first null. For example, with cv_web_view,
    // iv_bg and tv_auth found but tv_auth_desc missing, the error names tv_auth_desc and web_view
    // is never searched.
    missingId: {
      id = R.id.cv_web_view;
      CardView cvWebView = ViewBindings.findChildViewById(rootView, id);
      if (cvWebView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      View tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_desc;
      View tvAuthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDesc == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All five views are present by now; a root that is not a FrameLayout fails the cast with
      // ClassCastException.
      return new LayoutUTabProElementAlipayAntForest3201Binding((FrameLayout) rootView, cvWebView, ivBg, tvAuth, tvAuthDesc, webView);
    }
    // Turns the int id into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
