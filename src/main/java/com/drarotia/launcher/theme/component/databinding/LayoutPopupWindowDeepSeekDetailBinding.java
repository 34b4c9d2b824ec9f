/*
 * Binds a popup detail layout that holds one custom speak view under a ConstraintLayout root. Both
 * inflate overloads end in bind, which resolves that single child by id and returns a binding only
 * when it exists.
 */
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import com.drarotia.launcher.u_tab_pro.widget.voice.DeepSeekSpeakView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupWindowDeepSeekDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupWindowDeepSeekDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done by hand below and
    // calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_popup_window_deep_seek_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupWindowDeepSeekDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deep_seek_speak_view;
      // Only descendants of the root are searched, so the speak view must sit inside the root
      // rather than be the root itself.
      DeepSeekSpeakView deepSeekSpeakView = ViewBindings.findChildViewById(rootView, id);
      if (deepSeekSpeakView == null) {
        break missingId;
      }

      return new LayoutPopupWindowDeepSeekDetailBinding((ConstraintLayout) rootView, deepSeekSpeakView);
    }
    // Reached only when the speak view lookup fails, so the message always names that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
