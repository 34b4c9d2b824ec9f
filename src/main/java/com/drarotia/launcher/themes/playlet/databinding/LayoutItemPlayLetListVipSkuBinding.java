// Generated form of the view binding for layout_item_play_let_list_vip_sku.xml.
package com.drarotia.launcher.themes.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.themes.playlet.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutItemPlayLetListVipSkuBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout returned by getRoot. It is distinct from the child
   * ConstraintLayouts, layout and clVipItem, that are found by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child found under R.id.layout; bind checks it first.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView priceDescText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout clVipItem;

  /**
   * Stores the root and six children without checks. bind confirms each child was found before
   * calling this.
   */
  public LayoutItemPlayLetListVipSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView descText,
      @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView priceDescText,
      @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout clVipItem) {
    this.rootView = rootView;
    this.layout = layout;
    this.descText = descText;
    this.priceText = priceText;
    this.priceDescText = priceDescText;
    this.titleText = titleText;
    this.clVipItem = clVipItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPlayLetListVipSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root is inflated unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPlayLetListVipSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent, if any, only shapes layout params.
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_play_let_list_vip_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPlayLetListVipSkuBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order layout, desc_text, price_text, price_desc_text, title_text,
    // cl_vip_item. The first null breaks out with id set to that child's ID.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.desc_text;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_desc_text;
      AppCompatTextView priceDescText = ViewBindings.findChildViewById(rootView, id);
      if (priceDescText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // cl_vip_item is checked last, so a layout missing only this view passes five lookups before
      // throwing.
      id = R.id.cl_vip_item;
      ConstraintLayout clVipItem = ViewBindings.findChildViewById(rootView, id);
      if (clVipItem == null) {
        break missingId;
      }

      // Built only once all six children are non-null; the root cast assumes a ConstraintLayout
      // root element.
      return new LayoutItemPlayLetListVipSkuBinding((ConstraintLayout) rootView, layout, descText, priceText, priceDescText, titleText, clVipItem);
    }
    // Converts the failed ID to its resource name, e.g. a missing price_text gives a message
    // ending in id/price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
