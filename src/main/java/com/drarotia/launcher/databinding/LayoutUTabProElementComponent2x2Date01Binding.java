// Generated form of the view binding for layout_utab_pro_element_component2x2_date01.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Holds final references to the FrameLayout root and five children of one inflated layout: a
 * background image, three text views and a divider kept as a plain View. Fields are set once in
 * the constructor and the binding changes none of their contents.
 */
public final class LayoutUTabProElementComponent2x2Date01Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemainDay;

  @NonNull
  public final TextView tvWeek;

  /**
   * Typed as a plain View, so only View methods such as visibility or background apply without a
   * cast.
   */
  @NonNull
  public final View viewLine;

  public LayoutUTabProElementComponent2x2Date01Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull TextView tvDate,
      @NonNull TextView tvRemainDay,
      @NonNull TextView tvWeek,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvDate = tvDate;
    this.tvRemainDay = tvRemainDay;
    this.tvWeek = tvWeek;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementComponent2x2Date01Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached until a caller
    // adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementComponent2x2Date01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if any, only shapes the root's layout params, and the
    // addView below attaches it when asked. attachToParent true with a null parent throws a
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_component2x2_date01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementComponent2x2Date01Binding bind(@NonNull View rootView) {
    int id;
    // Five ids are checked in order and the first miss breaks out, so with both tv_remain_day and
    // view_line missing, the message names tv_remain_day.
    missingId: {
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

      id = R.id.tv_remain_day;
      TextView tvRemainDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // view_line is accepted as any View type, so unlike the other lookups no specific widget
      // class is expected for it.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout; any other type fails this cast with
      // ClassCastException.
      return new LayoutUTabProElementComponent2x2Date01Binding((FrameLayout) rootView, ivBg, tvDate, tvRemainDay, tvWeek, viewLine);
    }
    // Only a break reaches this point; id holds the last attempted lookup and its resource name
    // closes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
