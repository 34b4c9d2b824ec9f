// Generated form of the view binding for layout_utab_pro_element_information3401.xml.
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds final references to a FrameLayout root and five children of one inflated layout: a
 * container kept as a plain View, background and icon images, a RecyclerView and a title. The
 * binding assigns no adapter or layout manager, so the list stays empty until a caller sets them.
 */
public final class LayoutUTabProElementInformation3401Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Stored only as a View, so anything beyond View methods requires the caller to cast it.
   */
  @NonNull
  public final View clRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  public LayoutUTabProElementInformation3401Binding(@NonNull FrameLayout rootView,
      @NonNull View clRoot,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUTabProElementInformation3401Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent gives layout params and the root joins no hierarchy until
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUTabProElementInformation3401Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies layout params, and
    // addView below attaches it on request, failing with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_utab_pro_element_information3401, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUTabProElementInformation3401Binding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order and break at the first miss. For example, a layout lacking
    // iv_icon leaves id at R.id.iv_icon, so rv_list and tv_title are never searched.
    missingId: {
      id = R.id.cl_root;
      View clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children exist at this point; the root must additionally be a FrameLayout or the
      // cast throws ClassCastException.
      return new LayoutUTabProElementInformation3401Binding((FrameLayout) rootView, clRoot, ivBg, ivIcon, rvList, tvTitle);
    }
    // Only reached by a break; the message ends with the resource name of the child that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
