// Generated form of the view binding for item_layout_live2d_sku.xml.
package com.drarotia.launcher.databinding;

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

/**
 * Holds four TextViews from item_layout_live2d_sku under a FrameLayout root. Instances come only
 * from bind, because the constructor is private.
 */
public final class ItemLayoutLive2dSkuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvValidity;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ItemLayoutLive2dSkuBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDiscount,
      @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.tvDiscount = tvDiscount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLive2dSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLive2dSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_live2d_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLive2dSkuBinding bind(@NonNull View rootView) {
    // Keeps the id being searched, so the code after the block can report the missing one.
    int id;
    // Each null result breaks here with id unchanged. For example, if tv_discount and
    // tv_original_price are found but tv_price is not, id is R.id.tv_price, the throw names it,
    // and tv_validity is never searched.
    missingId: {
      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // All four TextViews were found. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new ItemLayoutLive2dSkuBinding((FrameLayout) rootView, tvDiscount, tvOriginalPrice, tvPrice, tvValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
