/*
 * Binds the recommend child layout, whose root is a CardView, to typed fields so callers can reach
 * its position text, icon image and title text without repeated lookups. Both inflate overloads
 * end in bind, and bind can also be called on a root that is already inflated. bind resolves each
 * required child by id and throws if any is absent, so a constructed instance holds every view.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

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
      @NonNull TextView childPosition,
      @NonNull CardView cardView,
      @NonNull AppCompatImageView ivIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.childPosition = childPosition;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppStoreRecommendChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppStoreRecommendChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so the parent only supplies layout params, and attaching
    // happens below; this way bind always receives the inflated root. parent must not be null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_app_store_recommend_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppStoreRecommendChildLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. For
    // example, if iv_icon is absent, id stays R.id.iv_icon and the message ends with that id's
    // resource name.
    missingId: {
      id = R.id.child_position;
      TextView childPosition = ViewBindings.findChildViewById(rootView, id);
      if (childPosition == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) rootView;
      if (cardView == null) {
        break missingId;
      }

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

      return new ViewAppStoreRecommendChildLayoutBinding((CardView) rootView, childPosition, cardView, ivIcon, tvTitle);
    }
    // Only reached through a break; the id is turned into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
