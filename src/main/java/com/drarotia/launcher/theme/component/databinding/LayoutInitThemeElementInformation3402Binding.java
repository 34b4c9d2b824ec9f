// Generated form of the view binding for layout_init_theme_element_information3402.xml.
package com.drarotia.launcher.theme.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.theme.component.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds layout_init_theme_element_information3402: a FrameLayout root holding three images, a
 * RecyclerView, a title text and a ConstraintLayout found under cl_root.
 */
public final class LayoutInitThemeElementInformation3402Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * clRoot is a descendant found by id and is distinct from rootView, the layout's top element,
   * which is never looked up; getRoot returns rootView, not clRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Parameters are positional and three are ImageViews, so bind's argument order must match this
   * list; swapping ivIcon and ivSearch would compile.
   */
  public LayoutInitThemeElementInformation3402Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivIcon,
      @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle,
      @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivSearch = ivSearch;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitThemeElementInformation3402Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent-derived LayoutParams; the caller must add it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitThemeElementInformation3402Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve LayoutParams; passing false keeps root as the inflated
    // layout for bind, and the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_init_theme_element_information3402, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitThemeElementInformation3402Binding bind(@NonNull View rootView) {
    int id;
    // Six lookups in order with cl_root searched last, so a layout lacking both rv_list and
    // cl_root reports rv_list; each view must also be of the local's type or bind throws
    // ClassCastException.
    missingId: {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The root is cast rather than searched, assuming the layout's top element is a FrameLayout.
      return new LayoutInitThemeElementInformation3402Binding((FrameLayout) rootView, ivBg, ivIcon, ivSearch, rvList, tvTitle, clRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
