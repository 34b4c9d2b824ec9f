package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.u_tab_pro.widget.voice.DeepSeekSpeakView;

/**
 * Binding for popup_window_deep_seek_detail. speakView is looked up by the deep_seek_speak_view
 * ID.
 */
public final class PopupWindowDeepSeekDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DeepSeekSpeakView speakView;

  public PopupWindowDeepSeekDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeepSeekSpeakView speakView) {
    this.rootView = rootView;
    this.speakView = speakView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowDeepSeekDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no LayoutParams from the XML until the caller
    // places it.
    View root = inflater.inflate(R.layout.popup_window_deep_seek_detail, null, false);
    int id;
    missingId: {
      id = R.id.deep_seek_speak_view;
      DeepSeekSpeakView speakView = ViewBindings.findChildViewById(root, id);
      if (speakView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new PopupWindowDeepSeekDetailBinding((ConstraintLayout) root, speakView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
