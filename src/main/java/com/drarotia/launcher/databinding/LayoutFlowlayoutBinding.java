/*
 * Binds a layout whose ConstraintLayout root holds an ivClose ImageView and a tvTag TextView.
 * Besides the usual inflate and bind pair, an extra inflate overload takes a FlowlayoutView parent
 * and performs the two lookups itself. Every path throws naming the first id not found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;
import com.drarotia.launcher.main.widgets.FlowlayoutView;

public final class LayoutFlowlayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTag;

  public LayoutFlowlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the FlowlayoutView only for layout params and never adds the result to it, so the caller
   * attaches the view. id moves to R.id.tv_tag only after ivClose is found, so the thrown message
   * always names the lookup that failed.
   */
  @NonNull
  public static LayoutFlowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull FlowlayoutView parent) {
    View root = inflater.inflate(R.layout.layout_flowlayout, parent, false);
    int id = R.id.iv_close;
    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(root, id);
    if (ivClose != null) {
      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTag != null) {
        return new LayoutFlowlayoutBinding((ConstraintLayout) root, ivClose, tvTag);
      }
    }

    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutFlowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here attaching is optional and done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_flowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: ivClose present, tvTag absent; id has advanced to R.id.tv_tag, the inner test fails,
   * and control falls through to the throw naming tv_tag.
   */
  @NonNull
  public static LayoutFlowlayoutBinding bind(@NonNull View rootView) {
    int id = R.id.iv_close;
    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
    if (ivClose != null) {
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag != null) {
        return new LayoutFlowlayoutBinding((ConstraintLayout) rootView, ivClose, tvTag);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
