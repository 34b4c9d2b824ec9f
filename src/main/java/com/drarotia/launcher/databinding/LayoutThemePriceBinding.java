/*
 * Binds the layout_theme_price layout: a FrameLayout root holding a discount text, a price row, an
 * original price, a price and a time text. inflate alone creates the tree and resolves the five
 * children, without a parent argument. It returns the binding only when all five are found;
 * otherwise the first missing id, by resource name, is reported in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.R;

public final class LayoutThemePriceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final AppCompatTextView originPriceText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * The constructor arguments run root, llPrice, discount, originPrice, price, time, which is not
   * the order the fields are declared in. Callers must follow the parameter list: swapping
   * discount and llPrice would not compile because their types differ. Swapping two of the text
   * views would compile and bind the wrong view.
   */
  public LayoutThemePriceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPrice, @NonNull AppCompatTextView discount,
      @NonNull AppCompatTextView originPrice, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.discount = discount;
    this.llPrice = llPrice;
    // The fields take different names from their ids: origin_price is stored as originPriceText,
    // price as priceText and time as timeText.
    this.originPriceText = originPrice;
    this.priceText = price;
    this.timeText = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the tree starts detached and its root layout attributes are not
    // resolved against a container.
    View root = inflater.inflate(R.layout.layout_theme_price, null, false);
    int id;
    // Lookups run in the order discount, ll_price, origin_price, price, time. The first one
    // missing is the id that gets reported.
    missingId: {
      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(root, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(root, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.origin_price;
      AppCompatTextView originPrice = ViewBindings.findChildViewById(root, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(root, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(root, id);
      if (time == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, with llPrice before discount. For example, the
      // view found under ll_price lands in the llPrice field and the one under discount in
      // discount.
      return new LayoutThemePriceBinding((FrameLayout) root, llPrice, discount, originPrice, price,
          time);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
