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

/**
 * Binding for one information list row holding a single title text view.
 */
public final class LayoutUTabProItemInformationListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public LayoutUTabProItemInformationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProItemInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and may be null. The caller
    // must add the returned root itself.
    View root = inflater.inflate(R.layout.layout_u_tab_pro_item_information_list, parent, false);
    int id;
    // With a single lookup, id can only be tv_title when the break is taken.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutUTabProItemInformationListBinding((ConstraintLayout) root, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
