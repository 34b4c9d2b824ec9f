/*
 * Wraps the tutorial mask layout's root, text view and dismissal view in one object, either by
 * inflating the layout or by binding an already inflated view; both inflate paths end in bind,
 * which looks up each required child by ID and fails fast if one is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ViewLive2dTutorialMaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View ivKnow;

  public ViewLive2dTutorialMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView,
      @NonNull View ivKnow) {
    this.rootView = rootView;
    this.textView = textView;
    this.ivKnow = ivKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLive2dTutorialMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive2dTutorialMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; the parent only supplies layout parameters, and
    // attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.view_live2d_tutorial_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLive2dTutorialMaskBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID it searched for, so
    // the exception below reports exactly which child was missing.
    missingId: {
      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.iv_know;
      View ivKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivKnow == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ViewLive2dTutorialMaskBinding((ConstraintLayout) rootView, textView, ivKnow);
    }
    // For example, if text_view is found but iv_know is not, id is R.id.iv_know here, and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
