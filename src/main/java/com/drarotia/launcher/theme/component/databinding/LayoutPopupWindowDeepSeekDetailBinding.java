package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.theme.component.R;
import com.drarotia.launcher.u_tab_pro.widget.voice.DeepSeekSpeakView;

/**
 * Binding for the DeepSeek detail popup, whose root holds one DeepSeekSpeakView.
 */
public final class LayoutPopupWindowDeepSeekDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DeepSeekSpeakView deepSeekSpeakView;

  public LayoutPopupWindowDeepSeekDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeepSeekSpeakView deepSeekSpeakView) {
    this.rootView = rootView;
    this.deepSeekSpeakView = deepSeekSpeakView;
  }

  @NonNull
  public static LayoutPopupWindowDeepSeekDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the XML root's layout params stay unapplied until the view is
    // attached somewhere.
    View rootView = inflater.inflate(R.layout.layout_popup_window_deep_seek_detail, null, false);
    int viewId = R.id.deep_seek_speak_view;
    DeepSeekSpeakView deepSeekSpeakView = ViewBindings.findChildViewById(rootView, viewId);
      // A layout without this id fails here, and the message names the missing resource.
      if (deepSeekSpeakView == null) {
          String missingId = rootView.getResources().getResourceName(viewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    // Assumes the layout's root element is a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new LayoutPopupWindowDeepSeekDetailBinding((ConstraintLayout) rootView, deepSeekSpeakView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
