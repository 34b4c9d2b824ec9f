/*
 * Binds the popup_window_deep_seek_detail layout: a ConstraintLayout root with a DeepSeekSpeakView
 * and a root_layout view. inflate builds the tree and delegates to bind. bind resolves speak_view
 * and then root_layout, and returns the binding only if both exist. Otherwise it reports the first
 * missing id by resource name in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import com.drarotia.launcher.u_tab_pro.widget.voice.DeepSeekSpeakView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class PopupWindowDeepSeekDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DeepSeekSpeakView speakView;

  /**
   * rootLayout is a child found under root_layout and is separate from rootView. It is typed as
   * plain View, so only its presence is checked.
   */
  @NonNull
  public final View rootLayout;

  public PopupWindowDeepSeekDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeepSeekSpeakView speakView,
      @NonNull View rootLayout) {
    this.rootView = rootView;
    this.speakView = speakView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowDeepSeekDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowDeepSeekDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_window_deep_seek_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowDeepSeekDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.speak_view;
      DeepSeekSpeakView speakView = ViewBindings.findChildViewById(rootView, id);
      if (speakView == null) {
        break missingId;
      }

      // root_layout is searched beneath the root, and its lookup runs after speak_view.
      id = R.id.root_layout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; the speak view must also be a DeepSeekSpeakView at run time, or
      // it is not the type the field expects.
      return new PopupWindowDeepSeekDetailBinding((ConstraintLayout) rootView, speakView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
