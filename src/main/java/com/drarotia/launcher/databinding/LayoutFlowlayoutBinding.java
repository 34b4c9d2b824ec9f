package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.FlowlayoutView;

/**
 * Binding for one tag in a FlowlayoutView, with a label text and a close icon.
 */
public final class LayoutFlowlayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView tagText;

  public LayoutFlowlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull FlowlayoutView parent) {
    // attachToRoot is false, so parent only supplies layout params and the caller must add
    // getRoot() to it.
    View root = inflater.inflate(R.layout.layout_flowlayout, parent, false);
    // id always holds the view being looked up, so the exception below names the first one that is
    // missing.
    int id = R.id.iv_close;
    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(root, id);
    if (ivClose != null) {
      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTag != null) {
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new LayoutFlowlayoutBinding((ConstraintLayout) root, ivClose, tvTag);
      }
    }

    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
