package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

/**
 * Binding for the recommend child card, whose root is itself the CardView.
 */
public final class ViewAppStoreRecommendChildLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView childPosition;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  public ViewAppStoreRecommendChildLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView childPosition, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.childPosition = childPosition;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppStoreRecommendChildLayoutBinding bind(@NonNull View rootView) {
    // Last ID looked up, so the error names the missing child.
    int id;
    missingId: {
      id = R.id.child_position;
      TextView childPosition = ViewBindings.findChildViewById(rootView, id);
      if (childPosition == null) {
        break missingId;
      }

      // Not a child lookup: cardView is the root itself, and a root that is not a CardView throws
      // ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewAppStoreRecommendChildLayoutBinding((CardView) rootView, childPosition,
          cardView, ivIcon, tvTitle);
    }
    // Reached only by break; turns the failing ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
