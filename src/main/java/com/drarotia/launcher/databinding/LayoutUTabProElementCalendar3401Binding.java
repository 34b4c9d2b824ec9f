/*
 * Binds the layout_utab_pro_element_calendar3401 layout: a ConstraintLayout root with an icon
 * image, a title text, a background image and a date text. inflate builds the tree and calls bind,
 * which resolves the four ids in a fixed order. The binding is returned only if all four exist;
 * the first missing id is reported by resource name in a NullPointerException. The root is
 * returned as a ConstraintLayout.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutUTabProElementCalendar3401Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDate;

  public LayoutUTabProElementCalendar3401Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText,
      @NonNull ImageView ivBg,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.ivBg = ivBg;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementCalendar3401Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementCalendar3401Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name here does not follow the class name spelling, so a renamed layout
    // file must be matched by hand. Attachment happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_calendar3401, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementCalendar3401Binding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: icon_image, title_text, iv_bg, tv_date. Each failure breaks to the error
    // path with id still set to that lookup.
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; this throws ClassCastException if the layout's root has another
      // type.
      return new LayoutUTabProElementCalendar3401Binding((ConstraintLayout) rootView, iconImage, titleText, ivBg, tvDate);
    }
    // Converts the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
