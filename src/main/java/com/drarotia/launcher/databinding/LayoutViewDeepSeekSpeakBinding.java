// Generated form of the view binding for layout_view_deep_seek_speak.xml.
package com.drarotia.launcher.databinding;

import android.widget.ProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutViewDeepSeekSpeakBinding implements ViewBinding {
  /**
   * Public root field; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a plain View, so whatever view sits at this id is accepted, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View ivThinkingClose;

  @NonNull
  public final TextView tvThinkingContent;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Public and unchecked: only bind guarantees that none of the stored views is null.
   */
  public LayoutViewDeepSeekSpeakBinding(@NonNull FrameLayout rootView,
      @NonNull View ivThinkingClose,
      @NonNull TextView tvThinkingContent, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivThinkingClose = ivThinkingClose;
    this.tvThinkingContent = tvThinkingContent;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDeepSeekSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewDeepSeekSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent, which is what bind must get;
    // attaching happens below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_view_deep_seek_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewDeepSeekSpeakBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the throw below can name the view that was not found.
    int id;
    missingId: {
      // For example, if only pb_loading is absent, the first two lookups pass, id is
      // R.id.pb_loading at the break, and the message carries its full resource name.
      id = R.id.iv_thinking_close;
      View ivThinkingClose = ViewBindings.findChildViewById(rootView, id);
      if (ivThinkingClose == null) {
        break missingId;
      }

      id = R.id.tv_thinking_content;
      TextView tvThinkingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkingContent == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new LayoutViewDeepSeekSpeakBinding((FrameLayout) rootView, ivThinkingClose, tvThinkingContent, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
