/*
 * Holds a FrameLayout root and a WxQRCodeWebView as given to its public constructor; there is no
 * inflate or bind here, so the caller finds the views itself and getRoot returns the root.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.login.wx.WxQRCodeWebView;

public final class LayoutFragmentUserEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WxQRCodeWebView qrCodeWebView;

  public LayoutFragmentUserEditBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView qrCode, @NonNull TextView qrRefresh,
      @NonNull WxQRCodeWebView qrCodeWebView) {
    this.rootView = rootView;
    this.qrCodeWebView = qrCodeWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
